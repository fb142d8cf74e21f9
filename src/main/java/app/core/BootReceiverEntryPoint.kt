package app.core

import app.data.SettingsRepository

/** What BootReceiver takes from the application's component. */
interface BootReceiverEntryPoint {
    /**
     * AppComponent answers with its single, DoubleCheck-held SettingsRepository.
     */
    fun settingsRepository(): SettingsRepository
}

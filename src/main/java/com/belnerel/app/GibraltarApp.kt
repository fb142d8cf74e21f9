/*
 * Starts the app's background services at process launch: it loads the blocklist and schedules its
 * updates, preloads the stalkerware and adware lists, initializes subscription state and schedules
 * the daily scan worker. It also hands WorkManager a configuration that builds workers through the
 * injected Hilt factory.
 */
package com.belnerel.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.core.BlocklistStore
import app.di.InjectingApplication
import com.belnerel.app.alerts.DailyScanWorker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import app.scan.AdwareList
import app.scan.StalkerwarePackageList
import setup.LibraryInitializer
import app.subscription.SubscriptionState

@HiltAndroidApp
class GibraltarApp : InjectingApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    @Inject
    lateinit var blocklistManager: BlocklistStore
    @Inject
    lateinit var stalkerwareList: StalkerwarePackageList
    @Inject
    lateinit var adwareList: AdwareList
    @Inject
    lateinit var billingManager: SubscriptionState

    /**
     * workerFactory must be injected before WorkManager reads this, or the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Hilt injects the fields here, so every service call below must follow it.
        super.onCreate()

        // A failure here must not crash the launch path.
        runCatching { LibraryInitializer.initialize(this) }

        blocklistManager.loadBlocklist()
        blocklistManager.schedulePeriodicUpdates()
        stalkerwareList.preload()
        adwareList.preload()

        billingManager.initialize()

        DailyScanWorker.schedule(this)
    }
}

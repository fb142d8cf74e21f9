/*
 * Owns the security scan screen's state. uiState tracks the running scan and recheckResults holds
 * an outcome per package. Eagerly shared flows cover ignored packages, the daily-scan switch and
 * saved history. Longer work runs in viewModelScope through runSecurityScan, clearScanResults,
 * storePreference and removeFinding, each of which receives this view model.
 */
package app.security

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.SaveIgnoredPackagesAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.data.PreferenceStore
import app.data.dataStore
import app.data.SecurityFinding
import app.scan.RemediationAction
import app.scan.ScanHistoryRepository
import app.util.openPackageSettings
import app.scan.ThreatScanner
import app.subscription.SubscriptionState
import com.belnerel.app.alerts.DailyScanWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The security scan screen: the scan and its progress, ignored apps and the daily scan switch. */
class SecurityScanViewModel(
    val scanner: ThreatScanner,
    val preferences: PreferenceStore,
    val workManager: WorkManager,
    val settingsStore: ScanHistoryRepository,
    val billingManager: SubscriptionState,
) : ViewModel() {
    /**
     * Replaced whole through copy, so each change emits a new value to collectors.
     */
    val uiState = MutableStateFlow(SecurityScanUiState())

    /** The outcome of each app's re-check, by package name. */
    val recheckResults = MutableStateFlow<Map<String, ScanStatus>>(emptyMap())

    /**
     * Started eagerly, so the stored values load without a subscriber. Until the first emission,
     * readers see emptySet and false.
     */
    val ignoredPackages = preferences.ignoredPackageSet.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    val dailyScanEnabled = preferences.dailyScanEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun startScan() {
        // Guards against overlapping scans: a call while isScanning is true does nothing.
        if (uiState.value.isScanning) return
        // Set before launching, so the guard holds from this call on; the previous error is
        // cleared at the same moment.
        uiState.value = uiState.value.copy(isScanning = true, error = null)
        viewModelScope.launch { runSecurityScan(this@SecurityScanViewModel) }
    }

    /** The saved scans, newest first. */
    val history = settingsStore.history().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns the Job so callers can wait for the clear or cancel it.
     */
    fun clearHistory(): Job = viewModelScope.launch { clearScanResults(this@SecurityScanViewModel) }

    /** Stores the switch; on schedules the daily scan as the app start does, off cancels it. */
    fun setDailyScanEnabled(enabled: Boolean) {
        viewModelScope.launch { storePreference(this@SecurityScanViewModel, enabled) }
        // WorkManager is updated right away, without waiting for the launched store of the switch
        // value.
        if (enabled) DailyScanWorker.schedule(workManager) else workManager.cancelUniqueWork(DailyScanWorker.WORK_NAME)
    }

    /** Opens the app's settings or ignores the app, for the finding's package. */
    fun applyRemediation(finding: SecurityFinding, context: Context, action: RemediationAction) {
        // Findings without a package name are left alone for both actions.
        val packageName = finding.packageName ?: return
        when (action) {
            RemediationAction.OPEN_SETTINGS -> openPackageSettings(context, packageName)
            RemediationAction.IGNORE_APP -> ignorePackage(packageName)
        }
    }

    /**
     * Returns the Job of the launched removeFinding call.
     */
    fun ignorePackage(packageName: String): Job = viewModelScope.launch { removeFinding(this@SecurityScanViewModel, packageName) }

    @Suppress("UNCHECKED_CAST")
    fun unignorePackage(packageName: String): Job = viewModelScope.launch {
        // The cast gives SaveIgnoredPackagesAction the suspend edit-block type that DataStore's
        // edit expects; false and the package name select the removal.
        preferences.context.dataStore.edit(SaveIgnoredPackagesAction(false, packageName, null) as suspend (MutablePreferences) -> Unit)
    }
}

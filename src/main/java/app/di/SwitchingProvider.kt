package app.di

import androidx.room.Room
import androidx.work.WorkManager
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import android.content.pm.PackageManager
import app.subscription.SubscriptionState as ContextStore
import app.security.PanelViewModel as DeviceStateViewModel
import app.core.BlocklistStore as Blocklist
import app.core.VpnApiClient as NetworkClient
import app.core.NetworkMonitor
import app.core.VpnAccountManager as SyncManager
import app.network.TrafficInspector
import app.scan.AdwareList
import app.scan.AlertDispatcher as AlertRepository
import app.scan.ThreatScanner as AppScanner
import app.scan.NetworkMonitor as Detector
import app.scan.ScanHistoryRepository
import app.scan.StalkerwarePackageList as StalkerwareList
import app.data.PreferenceStore as AppPreferences
import app.data.PrefKeys as DatabaseMigrations
import app.data.SettingsRepository as DeviceState
import scan.AlertManager as SystemInfo
import app.security.BillingViewModel as AlertsViewModel
import app.security.DashboardViewModel
import app.navigation.SettingsViewModel as DeviceCheckViewModel
import app.security.ProtectionViewModel as DeviceInfoViewModel
import app.security.SecurityScanViewModel as ScanViewModel
import app.security.ScanViewModel as SettingsViewModel
import com.belnerel.app.data.AppDatabase
import java.util.concurrent.TimeUnit

/**
 * One class serves every binding: switchId picks the group (0 for singletons and factories,
 * otherwise view models) and providerId picks the entry, so each pair must stay in step with the
 * component's wiring.
 */
internal class SwitchingProvider<T>(
    val component: BootReceiverComponent,
    private val providerId: Int,
    private val switchId: Int
) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        val i = providerId
        val bc = component
        // An id pair with no branch throws AssertionError carrying providerId.
        val result: Any = when (switchId) {
            0 -> when (i) {
                // Entries 0 and 6 return factories that hold this provider, with factory ids 0 and
                // 1.
                0 -> SwitchingFactory(this, 0)
                1 -> (
                    OkHttpClient.Builder().apply {
                        // Timeouts configured on the client builder: 15 and 30 seconds.
                        connectTimeout(15, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                    }
                ).build()
                2 -> {
                    val context = bc.applicationContextModule.applicationContext
                    // Every branch that needs the application context checks it first, before
                    // building the object.
                    Preconditions.checkNotNullFromProvides(context)
                    Blocklist(context)
                }
                3 -> {
                    // The lock is read before construction, which forces StalkerwareList's
                    // companion to initialize first.
                    StalkerwareList.lock
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    StalkerwareList(context)
                }
                4 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    AdwareList(context)
                }
                5 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    DeviceState(context)
                }
                6 -> SwitchingFactory(this, 1)
                7 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // Built from providers 8, 9, 3, 4 and 11 in that order; each lookup may
                    // construct its dependency on first use.
                    AppScanner(
                        context, bc.packageManagerProvider.get() as PackageManager,
                        bc.alertRepositoryProvider.get() as AlertRepository,
                        bc.stalkerwareListProvider.get() as StalkerwareList,
                        bc.adwareListProvider.get() as AdwareList, bc.preferencesProvider.get() as AppPreferences
                    )
                }
                8 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    context.packageManager
                }
                9 -> {
                    val database = bc.databaseProvider.get() as AppDatabase
                    val dao = database.alertDao()
                    // The DAO is checked before it is wrapped in the repository.
                    Preconditions.checkNotNullFromProvides(dao)
                    AlertRepository(dao)
                }
                10 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // Every database instance opens the same file name; its migration is
                    // registered before build.
                    val builder = Room.databaseBuilder(context, AppDatabase::class.java, "gibraltar.db")
                    builder.addMigrations(DatabaseMigrations.scanHistoryMigration)
                    builder.build() as AppDatabase
                }
                11 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    AppPreferences(context)
                }
                12 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    ContextStore(context)
                }
                13 -> NetworkClient(bc.httpClientProvider.get() as OkHttpClient)
                14 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    WorkManager.getInstance(context)
                }
                15 -> {
                    // The dependencies are resolved but not passed on.
                    val blocklist = bc.blocklistProvider.get() as Blocklist
                    val detector = bc.detectorProvider.get() as Detector
                    val alerts = bc.alertRepositoryProvider.get() as AlertRepository
                    TrafficInspector()
                }
                // Detector pulls NetworkMonitor through provider 17; a cycle back to Detector
                // would recurse.
                16 -> Detector(
                    bc.alertRepositoryProvider.get() as AlertRepository,
                    bc.networkMonitorProvider.get() as NetworkMonitor
                )
                17 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    NetworkMonitor(context)
                }
                18 -> {
                    val context = bc.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    SystemInfo(context)
                }
                19 -> SyncManager(
                    bc.networkClientProvider.get() as NetworkClient,
                    bc.contextStoreProvider.get() as ContextStore,
                    bc.preferencesProvider.get() as AppPreferences
                )
                else -> throw AssertionError(i)
            }
            else -> when (i) {
                0 -> AlertsViewModel(
                    bc.alertRepositoryProvider.get() as AlertRepository,
                    bc.contextStoreProvider.get() as ContextStore
                )
                1 -> DashboardViewModel(
                    bc.alertRepositoryProvider.get() as AlertRepository,
                    bc.deviceStateProvider.get() as DeviceState,
                    bc.networkClientProvider.get() as NetworkClient,
                    bc.contextStoreProvider.get() as ContextStore,
                    bc.syncManagerProvider.get() as SyncManager
                )
                2 -> DeviceStateViewModel(bc.deviceStateProvider.get() as DeviceState)
                3 -> DeviceInfoViewModel(bc.deviceStateProvider.get() as DeviceState)
                4 -> SettingsViewModel(bc.contextStoreProvider.get() as ContextStore)
                5 -> {
                    val scanner = bc.appScannerProvider.get() as AppScanner
                    val preferences = bc.preferencesProvider.get() as AppPreferences
                    // The work manager is cast to the type ScanViewModel's constructor expects.
                    val workManager = bc.workManagerProvider.get() as WorkManager
                    val database = bc.databaseProvider.get() as AppDatabase
                    val dao = database.scanHistoryDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    // A fresh ScanHistoryRepository is built on every get, unlike the other
                    // dependencies, which come from providers.
                    val repository = ScanHistoryRepository(dao)
                    ScanViewModel(
                        scanner, preferences, workManager, repository,
                        bc.contextStoreProvider.get() as ContextStore
                    )
                }
                6 -> DeviceCheckViewModel(bc.deviceStateProvider.get() as DeviceState)
                else -> throw AssertionError(i)
            }
        }
        // Unchecked cast: the caller's T must match the branch chosen by the ids, or the failure
        // shows up where the value is used.
        return result as T
    }
}

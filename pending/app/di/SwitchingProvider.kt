package app.di

import C1.f_2
import I4.q_2
import I4.r_2
import N1.u_2
import android.content.pm.PackageManager
import app.core.ContextStore
import app.feature.DeviceStateViewModel
import app.network.Blocklist
import app.network.NetworkClient
import app.core.NetworkMonitor
import app.network.SyncManager
import app.network.TrafficInspector
import app.scan.AdwareList
import app.repository.AlertRepository
import app.repository.AppScanner
import app.repository.Detector
import app.scan.ScanHistoryRepository
import app.repository.StalkerwareList
import app.storage.AppPreferences
import app.storage.DatabaseMigrations
import app.storage.DeviceState
import app.system.SystemInfo
import app.viewmodel.AlertsViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.DeviceCheckViewModel
import app.viewmodel.DeviceInfoViewModel
import app.security.ScanViewModel
import app.navigation.SettingsViewModel
import com.belnerel.app.data.AppDatabase
import java.util.concurrent.TimeUnit

/**
 * One class serves every binding: switchId picks the group (0 for singletons and factories,
 * otherwise view models) and providerId picks the entry, so each pair must stay in step with the
 * component's wiring.
 */
internal class SwitchingProvider<T>(
    private val component: BootReceiverComponent,
    private val providerId: Int,
    private val switchId: Int
) : R3.c_2<T> {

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
                1 -> r_2(
                    q_2().apply {
                        // Timeouts configured on the client builder: 15 and 30 seconds.
                        r = J4.b_2.b(15, TimeUnit.SECONDS)
                        s = J4.b_2.b(30, TimeUnit.SECONDS)
                    }
                )
                2 -> {
                    val context = bc.applicationContextModule.a_2
                    // Every branch that needs the application context checks it first, before
                    // building the object.
                    j4.a.o(context)
                    Blocklist(context)
                }
                3 -> {
                    // The lock is read before construction, which forces StalkerwareList's
                    // companion to initialize first.
                    StalkerwareList.lock
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    StalkerwareList(context)
                }
                4 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    AdwareList(context)
                }
                5 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    DeviceState(context)
                }
                6 -> SwitchingFactory(this, 1)
                7 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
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
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    context.packageManager
                }
                9 -> {
                    val database = bc.databaseProvider.get() as AppDatabase
                    val dao = database.alertDao()
                    // The DAO is checked before it is wrapped in the repository.
                    j4.a.o(dao)
                    AlertRepository(dao)
                }
                10 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    // Every database instance opens the same file name; its migration is
                    // registered before build.
                    val builder = f_2.a(context, AppDatabase::class.java, "gibraltar.db")
                    builder.a(DatabaseMigrations.migration)
                    builder.b() as AppDatabase
                }
                11 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    AppPreferences(context)
                }
                12 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    ContextStore(context)
                }
                13 -> NetworkClient(bc.httpClientProvider.get() as r_2)
                14 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    u_2.b(context)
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
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
                    NetworkMonitor(context)
                }
                18 -> {
                    val context = bc.applicationContextModule.a_2
                    j4.a.o(context)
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
                    bc.contextStoreProvider.get() as ContextStore
                )
                2 -> DeviceStateViewModel(bc.deviceStateProvider.get() as DeviceState)
                3 -> DeviceInfoViewModel(bc.deviceStateProvider.get() as DeviceState)
                4 -> SettingsViewModel(bc.contextStoreProvider.get() as ContextStore)
                5 -> {
                    val scanner = bc.appScannerProvider.get() as AppScanner
                    val preferences = bc.preferencesProvider.get() as AppPreferences
                    // The work manager is cast to the type ScanViewModel's constructor expects.
                    val workManager = bc.workManagerProvider.get() as M1.G_2
                    val database = bc.databaseProvider.get() as AppDatabase
                    val dao = database.scanHistoryDao()
                    j4.a.o(dao)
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

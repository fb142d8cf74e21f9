/*
 * Builds the objects in the app's dependency graph on demand, chosen by two integers. switchId 0
 * selects app-level services such as the HTTP client, database, scanners and VPN classes, and any
 * other switchId selects a ViewModel. Most branches construct a new instance on each get(),
 * pulling dependencies through the AppComponent's provider fields and casting each one to its
 * concrete type. A providerId outside a branch's range throws AssertionError carrying the id.
 */
package app.di

import androidx.room.Room
import androidx.work.WorkManager
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import android.content.pm.PackageManager
import app.subscription.SubscriptionState
import app.security.OnboardingViewModel
import app.core.BlocklistStore
import app.core.VpnApiClient
import app.core.NetworkMonitor
import app.core.VpnAccountManager
import app.network.TrafficInspector
import app.scan.AdwareList
import app.scan.AlertRepository
import app.scan.ThreatScanner
import app.scan.ThreatDetector
import app.scan.ScanHistoryRepository
import app.scan.StalkerwarePackageList
import app.data.PreferenceStore
import app.data.PrefKeys
import app.data.SettingsRepository
import scan.AlertManager
import app.security.AlertsViewModel
import app.security.DashboardViewModel
import app.navigation.SettingsViewModel
import app.security.ProtectionViewModel
import app.security.SecurityScanViewModel
import app.security.PaywallViewModel
import com.belnerel.app.data.AppDatabase
import java.util.concurrent.TimeUnit

/**
 * The component supplies the application context and the other providers. providerId and switchId
 * are fixed at construction, so one instance always yields the same binding.
 */
internal class SwitchingProvider<T>(
    val component: AppComponent,
    private val providerId: Int,
    private val switchId: Int
) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // switchId 0 versus anything else picks the table, and providerId then picks the entry;
        // for example, switchId 1 with providerId 4 builds a PaywallViewModel.
        val result: Any = when (switchId) {
            0 -> when (providerId) {
                // Returns a SwitchingFactory wrapping this provider with index 0; provider 6 does
                // the same with index 1.
                0 -> SwitchingFactory(this, 0)
                1 -> (
                    OkHttpClient.Builder().apply {
                        // A connect must finish within 15 s and each read wait within 30 s; the
                        // write timeout stays at OkHttp's default.
                        connectTimeout(15, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                    }
                ).build()
                2 -> {
                    val context = component.applicationContextModule.applicationContext
                    // checkNotNullFromProvides throws NullPointerException if the module has no
                    // context, and every context-based branch repeats this check before use.
                    Preconditions.checkNotNullFromProvides(context)
                    // BlocklistStore and the objects from providers 3, 4, 5, 11, 12, 17 and 18
                    // each wrap just the application context.
                    BlocklistStore(context)
                }
                3 -> {
                    // The lock is read before construction, which forces StalkerwarePackageList's
                    // companion to initialize first.
                    StalkerwarePackageList.lock
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    StalkerwarePackageList(context)
                }
                4 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    AdwareList(context)
                }
                5 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    SettingsRepository(context)
                }
                6 -> SwitchingFactory(this, 1)
                7 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // Five of its six arguments come from other component providers and are
                    // resolved before construction, in the order written.
                    ThreatScanner(
                        context, component.packageManagerProvider.get() as PackageManager,
                        component.alertRepositoryProvider.get() as AlertRepository,
                        component.stalkerwareListProvider.get() as StalkerwarePackageList,
                        component.adwareListProvider.get() as AdwareList, component.preferencesProvider.get() as PreferenceStore
                    )
                }
                8 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // Returns the context's existing PackageManager rather than building one.
                    context.packageManager
                }
                9 -> {
                    // The DAO comes from whatever database the provider returns and is
                    // null-checked before it is wrapped.
                    val database = component.databaseProvider.get() as AppDatabase
                    val dao = database.alertDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    AlertRepository(dao)
                }
                10 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // The database file is named gibraltar.db. The migration from PrefKeys lets an
                    // older on-disk schema upgrade, since Room throws on first open when no
                    // migration path exists and no fallback is configured.
                    val builder = Room.databaseBuilder(context, AppDatabase::class.java, "gibraltar.db")
                    builder.addMigrations(PrefKeys.scanHistoryMigration)
                    builder.build()
                }
                11 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    PreferenceStore(context)
                }
                12 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    SubscriptionState(context)
                }
                // VpnApiClient receives whatever OkHttpClient the component's HTTP provider
                // yields.
                13 -> VpnApiClient(component.httpClientProvider.get() as OkHttpClient)
                14 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    // Returns the process-wide WorkManager instance rather than a new one.
                    WorkManager.getInstance(context)
                }
                15 -> {
                    // The dependencies are resolved but not passed on.
                    val blocklist = component.blocklistProvider.get() as BlocklistStore
                    val detector = component.detectorProvider.get() as ThreatDetector
                    val alerts = component.alertRepositoryProvider.get() as AlertRepository
                    TrafficInspector()
                }
                // ThreatDetector pulls NetworkMonitor through provider 17; a cycle back to
                // ThreatDetector would recurse.
                16 -> ThreatDetector(
                    component.alertRepositoryProvider.get() as AlertRepository,
                    component.networkMonitorProvider.get() as NetworkMonitor
                )
                17 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    NetworkMonitor(context)
                }
                18 -> {
                    val context = component.applicationContextModule.applicationContext
                    Preconditions.checkNotNullFromProvides(context)
                    AlertManager(context)
                }
                // VpnAccountManager depends on the API client, the subscription state and the
                // preferences, resolved in that order.
                19 -> VpnAccountManager(
                    component.vpnApiClientProvider.get() as VpnApiClient,
                    component.subscriptionStateProvider.get() as SubscriptionState,
                    component.preferencesProvider.get() as PreferenceStore
                )
                else -> throw AssertionError(providerId)
            }
            else -> when (providerId) {
                // In the ViewModel table, each entry resolves its repositories and state holders
                // from the component at the moment get() is called.
                0 -> AlertsViewModel(
                    component.alertRepositoryProvider.get() as AlertRepository,
                    component.subscriptionStateProvider.get() as SubscriptionState
                )
                1 -> DashboardViewModel(
                    component.alertRepositoryProvider.get() as AlertRepository,
                    component.settingsRepositoryProvider.get() as SettingsRepository,
                    component.vpnApiClientProvider.get() as VpnApiClient,
                    component.subscriptionStateProvider.get() as SubscriptionState,
                    component.vpnAccountManagerProvider.get() as VpnAccountManager
                )
                // The onboarding, protection and settings ViewModels take only the settings
                // repository, and the paywall takes only the subscription state.
                2 -> OnboardingViewModel(component.settingsRepositoryProvider.get() as SettingsRepository)
                3 -> ProtectionViewModel(component.settingsRepositoryProvider.get() as SettingsRepository)
                4 -> PaywallViewModel(component.subscriptionStateProvider.get() as SubscriptionState)
                5 -> {
                    val scanner = component.threatScannerProvider.get() as ThreatScanner
                    val preferences = component.preferencesProvider.get() as PreferenceStore
                    // The work manager is cast to the type SecurityScanViewModel's constructor
                    // expects.
                    val workManager = component.workManagerProvider.get() as WorkManager
                    // No branch in this class provides ScanHistoryRepository; it is built inline
                    // from the database's scanHistoryDao, so each ViewModel made here gets its own
                    // repository instance.
                    val database = component.databaseProvider.get() as AppDatabase
                    val dao = database.scanHistoryDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    val repository = ScanHistoryRepository(dao)
                    SecurityScanViewModel(
                        scanner, preferences, workManager, repository,
                        component.subscriptionStateProvider.get() as SubscriptionState
                    )
                }
                // ViewModel ids run 0 through 6, and any larger or negative id reaches the
                // AssertionError below.
                6 -> SettingsViewModel(component.settingsRepositoryProvider.get() as SettingsRepository)
                else -> throw AssertionError(providerId)
            }
        }
        // The cast is unchecked because T is erased, so a caller expecting the wrong type fails
        // with ClassCastException where it uses the value, not here.
        return result as T
    }
}

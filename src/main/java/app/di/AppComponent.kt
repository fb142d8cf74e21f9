/*
 * Wires the app's dependency graph by hand. AppComponent holds one provider per binding and
 * injects the application, the VPN service and the push service. The retained, activity and view
 * model components each keep the singleton component and reach its providers through it. Workers
 * are built by SwitchingFactory from those same providers. View models are served by
 * SwitchingProvider objects keyed by their position in viewModelClasses. Providers wrapped in
 * DoubleCheck build their object on the first get() and return that same object afterwards.
 */
package app.di

import android.app.Activity
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.BootReceiverEntryPoint
import app.data.SettingsRepository
import app.scan.ScanHistoryRepository
import com.belnerel.app.GibraltarApp
import com.belnerel.app.alerts.DailyScanWorker
import com.belnerel.app.alerts.PushService
import com.belnerel.app.alerts.PushService_GeneratedInjector
import com.belnerel.app.data.AppDatabase
import com.belnerel.app.vpn.BlocklistUpdateWorker
import com.belnerel.app.vpn.GibraltarVpnService
import com.belnerel.app.vpn.GibraltarVpnService_GeneratedInjector
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/** The context the application context module holds. */
val ApplicationContextModule.applicationContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * The application's singleton component, written out as Hilt would generate it: one provider per
 * binding, each a [SwitchingProvider] id, and the singletons held once through DoubleCheck.
 */
class AppComponent(val applicationContextModule: ApplicationContextModule) :
    GeneratedComponent,
    BootReceiverEntryPoint,
    GibraltarVpnService_GeneratedInjector,
    PushService_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    // The third argument is 0 for these bindings, while the view model providers pass 1 in that
    // place.
    private fun <T : Any> singleton(id: Int): Provider<T> = DoubleCheck.provider<T>(SwitchingProvider<T>(this, id, 0) as Provider<T>)

    // Each id here must match the object SwitchingProvider builds for it. No field uses id 15.
    val blocklistUpdateWorkerFactoryProvider = singleton<WorkerAssistedFactory<*>>(0)
    val httpClientProvider = singleton<Any>(1)
    val blocklistProvider = singleton<Any>(2)
    val stalkerwareListProvider = singleton<Any>(3)
    val adwareListProvider = singleton<Any>(4)
    val settingsRepositoryProvider = singleton<Any>(5)
    val dailyScanWorkerFactoryProvider = singleton<WorkerAssistedFactory<*>>(6)
    val threatScannerProvider = singleton<Any>(7)
    // This provider is not memoized, so each get() goes back to SwitchingProvider and may return a
    // new object.
    val packageManagerProvider: Provider<Any> = SwitchingProvider(this, 8, 0)
    val alertRepositoryProvider = singleton<Any>(9)
    val databaseProvider = singleton<Any>(10)
    val preferencesProvider = singleton<Any>(11)
    val subscriptionStateProvider = singleton<Any>(12)
    val vpnApiClientProvider = singleton<Any>(13)
    // Like the package manager provider, this one is left without DoubleCheck.
    val workManagerProvider: Provider<Any> = SwitchingProvider(this, 14, 0)
    val detectorProvider = singleton<Any>(16)
    val networkMonitorProvider = singleton<Any>(17)
    val alertManagerProvider = singleton<Any>(18)
    val vpnAccountManagerProvider = singleton<Any>(19)

    /** The factory WorkManager uses: each worker class name to its assisted factory. */
    fun workerFactory() = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
        mapOf(
            BlocklistUpdateWorker::class.java.name to blocklistUpdateWorkerFactoryProvider,
            DailyScanWorker::class.java.name to dailyScanWorkerFactoryProvider,
        ) as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
    )

    // Sets the application's fields from the memoized providers. GibraltarApp, the VPN service and
    // the blocklist worker therefore share one blocklist store, and the app and that worker share
    // one stalkerware list. InjectingApplication calls this in onCreate, before super.onCreate.
    fun injectGibraltarApp(app: GibraltarApp) {
        app.workerFactory = workerFactory()
        app.blocklistManager = blocklistProvider.get() as app.core.BlocklistStore
        app.stalkerwareList = stalkerwareListProvider.get() as app.scan.StalkerwarePackageList
        app.adwareList = adwareListProvider.get() as app.scan.AdwareList
        app.billingManager = subscriptionStateProvider.get() as app.subscription.SubscriptionState
    }

    // Serves BootReceiver the same settings repository that the blocklist update worker receives.
    override fun settingsRepository() = settingsRepositoryProvider.get() as SettingsRepository

    // The service gets its blocklist, detector, preferences and account manager from the singleton
    // providers, so these are shared with the rest of the app.
    override fun injectGibraltarVpnService(service: GibraltarVpnService) {
        service.blocklist = blocklistProvider.get() as app.core.BlocklistStore
        service.detector = detectorProvider.get() as app.scan.ThreatDetector
        service.preferences = preferencesProvider.get() as app.data.PreferenceStore
        service.accountManager = vpnAccountManagerProvider.get() as app.core.VpnAccountManager
    }

    // The push service gets the one alert manager held by provider 18.
    override fun injectPushService(service: PushService) {
        service.alertManager = alertManagerProvider.get() as scan.AlertManager
    }

    // The builder ignores the saved-state holder and returns itself. Each build makes a new
    // RetainedComponent over this component.
    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent(this@AppComponent)
    }
}

/** The component that outlives configuration changes of one activity. */
class RetainedComponent(val singletonComponent: AppComponent) :
    ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Each retained component creates one retained lifecycle when it is built and returns it on
     * every call.
     */
    private val lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * The activity passed in is ignored. Each build gives a new activity component over this
     * retained component and the singleton one.
     */
    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = ActivityComponentImpl(singletonComponent, this@RetainedComponent)
    }
}

/** The activity's component: the view model keys and the builder of their component. */
class ActivityComponentImpl(val singletonComponent: AppComponent, val retainedComponent: RetainedComponent) :
    ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * Every class in viewModelClasses maps to true. The key map and ViewModelComponentImpl's
     * provider map both come from that one list, so they stay in step.
     */
    fun viewModelKeys(): Map<Class<*>, Boolean> = viewModelClasses.associateWith { true }

    /**
     * A new ViewModelComponentBuilderImpl is passed each time the factory is asked for.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelKeys(), ViewModelComponentBuilderImpl(singletonComponent, retainedComponent),
        )
}

/** Builds the component that serves the view models, one per view model instance. */
class ViewModelComponentBuilderImpl(val singletonComponent: AppComponent, val retainedComponent: RetainedComponent) :
    ViewModelComponentBuilder {
    /**
     * The handle and the lifecycle are not stored; build uses only the singleton component.
     */
    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
    override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent)
}

/** The view model classes in [SwitchingProvider]'s view model ids, in id order. */
val viewModelClasses: List<Class<out ViewModel>> = listOf(
    app.security.AlertsViewModel::class.java,
    app.security.DashboardViewModel::class.java,
    app.security.OnboardingViewModel::class.java,
    app.security.ProtectionViewModel::class.java,
    app.security.PaywallViewModel::class.java,
    app.security.SecurityScanViewModel::class.java,
    app.navigation.SettingsViewModel::class.java,
)

/**
 * Serves view models from the singleton component only and registers no assisted view models. Each
 * class's provider id is its index in viewModelClasses, so reordering that list changes which view
 * model each id builds.
 */
class ViewModelComponentImpl(val singletonComponent: AppComponent) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // For example, DashboardViewModel is second in the list, so it gets id 1.
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
        viewModelClasses.withIndex().associate { (id, type) -> type to SwitchingProvider<ViewModel>(singletonComponent, id, 1) }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

/** The assisted factory of each worker: id 0 the blocklist update, id 1 the daily scan. */
internal class SwitchingFactory(private val provider: SwitchingProvider<*>, private val id: Int) :
    WorkerAssistedFactory<ListenableWorker> {
    /**
     * Builds the worker this factory's id names, with each dependency taken from the component
     * that the switching provider holds. Any other id throws AssertionError.
     */
    override fun create(context: Context, params: WorkerParameters): ListenableWorker {
        val bc = provider.component
        return when (id) {
            0 -> BlocklistUpdateWorker(
                context, params, bc.httpClientProvider.get() as okhttp3.OkHttpClient,
                bc.blocklistProvider.get() as app.core.BlocklistStore,
                bc.stalkerwareListProvider.get() as app.scan.StalkerwarePackageList,
                bc.adwareListProvider.get() as app.scan.AdwareList,
                bc.settingsRepositoryProvider.get() as SettingsRepository,
            )
            // A new ScanHistoryRepository is made for each daily scan worker, around the singleton
            // database's DAO, while the threat scanner is the shared singleton.
            1 -> DailyScanWorker(
                context, params, bc.threatScannerProvider.get() as app.scan.ThreatScanner,
                ScanHistoryRepository((bc.databaseProvider.get() as AppDatabase).scanHistoryDao()),
            )
            else -> throw AssertionError(id)
        }
    }
}

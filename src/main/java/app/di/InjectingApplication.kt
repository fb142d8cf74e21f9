package app.di

import android.app.Application
import com.belnerel.app.GibraltarApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Application's base as the Hilt plugin would make it: it holds the singleton component and
 * injects the application's fields in onCreate, before the subclass reads them.
 */
abstract class InjectingApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * The manager runs this lambda when the component is first asked for; the module wraps this
     * application as its context.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection runs before super.onCreate. A subclass other than GibraltarApp throws
     * ClassCastException here.
     */
    override fun onCreate() {
        (generatedComponent() as AppComponent).injectGibraltarApp(this as GibraltarApp)
        super.onCreate()
    }
}

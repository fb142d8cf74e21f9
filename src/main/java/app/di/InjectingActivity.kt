/*
 * Gives MainActivity a Hilt activity component and a ViewModel factory. Construction registers a
 * listener that forces the component into being once a context is attached. onCreate then captures
 * the saved-state holder for ViewModels, and onDestroy clears it. The ViewModel factory is rebuilt
 * from the activity component on each read.
 */
package app.di

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.belnerel.app.MainActivity
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Objects

abstract class InjectingActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate only when the application is a component manager and stays null
     * otherwise, which the null-safe clear in onDestroy allows for.
     */
    internal var viewModelComponent: SavedStateHandleHolder? = null

    private val componentManager by lazy { ActivityComponentManager(this) }

    var injected = false

    init {
        // Notifies the listener right away if a context is already attached, then registers it.
        val listener = ContextAvailableListener(this as MainActivity)
        addOnContextAvailableListener(listener)
    }

    final override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        val activityComponent = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityComponentImpl

        // The keys select which ViewModels Hilt builds. Other classes fall back to defaultFactory,
        // which must be non-null or requireNonNull throws.
        val viewModelKeys = activityComponent.viewModelKeys()
        val viewModelComponentBuilder = ViewModelComponentBuilderImpl(activityComponent.singletonComponent, activityComponent.retainedComponent)
        return HiltViewModelFactory(
            viewModelKeys,
            Objects.requireNonNull(defaultFactory),
            viewModelComponentBuilder
        )
    }

    fun componentManager(): ActivityComponentManager = componentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            viewModelComponent = holder
            // Extras are supplied only when the holder reports itself invalid; otherwise the
            // holder keeps its current state.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelComponent?.clear()
    }
}

/** Marks the activity injected once a context is attached; the activity has no injected fields. */
class ContextAvailableListener(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The flag makes the component request run once even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}

package app.di

import android.os.Bundle
import androidx.lifecycle.Y_2
import com.belnerel.app.MainActivity
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet

abstract class InjectingActivity : c.l_2(), Q3.b_2 {

    internal var viewModelComponent: E3.c_2? = null

    private val componentManager by lazy { O3.b_2(this) }

    var injected = false

    init {
        // Notifies the listener right away if a context is already attached, then registers it.
        val listener = ContextAvailableListener(this as MainActivity)
        // Runs during construction, so the listener is never missed when a context is already set.
        val helper = m
        val context = helper.b as c.l_2?
        if (context != null) {
            listener.a(context)
        }
        @Suppress("UNCHECKED_CAST")
        val listeners = helper.a_2 as CopyOnWriteArraySet<Any>
        listeners.add(listener)
    }

    /**
     * Component lookup goes through the lazily created manager, built on first use.
     */
    final override fun d(): Any {
        return componentManager.d()
    }

    final override fun g(): Y_2 {
        val v = super.g()
        // Entry points come from the activity component; its view model keys and retained
        // component feed the returned factory.
        val c = g.a.v(this, N3.a::class.java) as ActivityComponentImpl

        val c2 = c.viewModelKeys()
        val b = U2.b0_2(c.singletonComponent, c.retainedComponent)
        return N3.f_2(
            c2,
            Objects.requireNonNull(v),
            b
        )
    }

    fun componentManager(): O3.b_2 = componentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that exposes a component gets the retained view model component.
        if (application is Q3.b_2) {
            val retainedManager = componentManager().o as O3.b_2
            val owner = retainedManager.n
            val factoryOwner = retainedManager.o as c.l_2
            val factory = N3.c_2(1, factoryOwner)
            val store = owner.e()
            val extras = owner.a()
            val viewModelProvider = V1.m_2(store, factory, extras)
            val modelClass = O3.d_2::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (
                viewModelProvider.j(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
                ) as O3.d_2
            ).c
            viewModelComponent = holder
            // The holder's field is set only when empty, and onDestroy clears it, so each activity
            // instance refills it.
            if (holder.m == null) {
                holder.m = a() as s1.b_2
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelComponent?.let {
            it.m = null
        }
    }
}

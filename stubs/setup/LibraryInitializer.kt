package setup

import android.content.Context

/**
 * Stand-in for the start-up initialiser of the push library (Firebase), which is not served; the
 * messaging stand-in needs no set-up, so there is nothing to do.
 */
object LibraryInitializer {
    fun initialize(context: Context) = Unit
}

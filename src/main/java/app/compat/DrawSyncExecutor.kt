/*
 * Runs a posted Runnable when the owner activity's decor view next draws a frame.
 * attachDrawListener registers this object as a draw listener. execute then stores the action and
 * forces a redraw, and onDraw runs it. The listener is removed by posting run. That happens once
 * the activity has reported fully drawn, or, with nothing pending, once ten seconds have passed
 * since construction.
 */
package app.compat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import java.util.concurrent.Executor

/**
 * An [Executor] that syncs with [ViewTreeObserver.OnDrawListener], so that a Runnable posted
 * here will run the next time a frame is drawn.
 */
class DrawSyncExecutor(val owner: ComponentActivity) : ViewTreeObserver.OnDrawListener,
    Runnable,
    Executor {
    /**
     * Only one action is held, so a second execute before the next draw replaces the first.
     */
    var pendingAction: Runnable? = null
    val deadlineMillis: Long = SystemClock.uptimeMillis() + IMMEDIATE_FALLBACK_DELAY_MILLIS
    /**
     * True while this object is registered as a draw listener, and it chooses how execute
     * schedules the action.
     */
    var drawn = false

    fun attachDrawListener(decorView: View) {
        // The flag keeps the listener from being added twice.
        if (!drawn) {
            drawn = true
            decorView.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingAction = runnable
        val decorView = owner.window.decorView
        if (drawn) {
            // invalidate must be called on the main thread, and postInvalidate schedules the same
            // redraw from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // With no draw listener attached, the action runs on the next animation frame instead.
            decorView.postOnAnimation {
                this.pendingAction?.run()
                this.pendingAction = null
            }
        }
    }

    override fun onDraw() {
        val pendingAction = pendingAction
        if (pendingAction != null) {
            pendingAction.run()
            this.pendingAction = null
            val contentCollectionState = owner.fullyDrawnReporter
            val finished = contentCollectionState.isFullyDrawnReported
            if (finished) {
                drawn = false
                // ViewTreeObserver does not allow removing a draw listener from inside onDraw, so
                // removal is posted to run after the draw pass.
                owner.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            // The deadline has passed; give up and stop listening for draws
            drawn = false
            owner.window.decorView.post(this)
        }
    }

    override fun run() {
        owner.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }

    companion object {
        private const val IMMEDIATE_FALLBACK_DELAY_MILLIS = 10000L
    }
}

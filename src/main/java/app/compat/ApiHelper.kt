package app.compat

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import android.window.BackEvent

/**
 * Thin wrappers around newer platform back-event and accessibility APIs.
 */
object ApiHelper {

    /** Touch-X of a predictive back event; see [BackEventCompat]. */
    fun getTouchX(event: BackEvent): Float = event.touchX

    /** Touch-Y of a predictive back event; see [BackEventCompat]. */
    fun getTouchY(event: BackEvent): Float = event.touchY

    /** Progress of a predictive back event; see [BackEventCompat]. */
    fun getProgress(event: BackEvent): Float = event.progress

    /** Swipe edge of a predictive back event; see [BackEventCompat]. */
    fun getSwipeEdge(event: BackEvent): Int = event.swipeEdge

    /** Container title of an accessibility node. */
    fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? = info.containerTitle

    /** Whether the node's accessibility data is marked sensitive. */
    fun isDataSensitive(info: AccessibilityNodeInfo): Boolean = info.isAccessibilityDataSensitive

    /** The framework's directional scroll action. */
    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction? =
        AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

    /**
     * Fills the caller's rect instead of returning a new one, so one Rect can be reused. Like
     * every member here, this calls framework API that older releases lack, so callers check
     * SDK_INT first.
     */
    fun readBoundsInWindow(info: AccessibilityNodeInfo, rect: Rect) {
        info.getBoundsInWindow(rect)
    }
}

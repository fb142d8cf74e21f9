package app.compat

import android.window.BackEvent

/**
 * Simulates part of the [BackEvent] API level 34 class.
 */
class BackEventCompat(backEvent: BackEvent) {
    /** X location of touch point of this event. */
    val touchX: Float = ApiHelper.getTouchX(backEvent)

    /** Y location of touch point of this event. */
    val touchY: Float = ApiHelper.getTouchY(backEvent)

    /** Value between 0 and 1 on how far along the back gesture is. */
    val progress: Float = ApiHelper.getProgress(backEvent)

    /** Indicates which edge the swipe starts from at the beginning of the [BackEvent]. */
    val swipeEdge: Int = ApiHelper.getSwipeEdge(backEvent)

    /**
     * The values were read once at construction, giving for example "BackEventCompat{touchX=0.0,
     * touchY=0.0, progress=0.5, swipeEdge=0}".
     */
    override fun toString(): String {
        return "BackEventCompat{touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            '}'
    }
}

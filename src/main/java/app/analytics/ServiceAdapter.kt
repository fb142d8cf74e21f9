/*
 * Packs many unrelated behaviours into one class: each constructor fixes type and stores a
 * matching delegate, and each method casts delegate to the one kind of object it works on.
 * Animation queries go to a VectorizedFloatAnimationSpec, DataStore members and state helpers to a
 * DataStore or MutableStateFlow, drawing helpers to a DrawContext, keyboard helpers to a View,
 * pointer tracking to a LongSparseArray, and session methods to a k1_2. A method called on an
 * adapter whose delegate is another kind fails with ClassCastException, so each method must be
 * paired with its constructor. checkSessionTimeout and updateSession can both end by calling
 * startSession.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(ExperimentalAnimationSpecApi::class, ExperimentalComposeUiApi::class)

package app.analytics

import android.app.ActivityManager
import android.app.Service
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.LongSparseArray
import androidx.collection.internal.binarySearch
import androidx.compose.animation.FlingCalculator
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.ExperimentalAnimationSpecApi
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.ArcSpline
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import androidx.compose.animation.platformFlingScrollFriction
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.compose.ui.unit.Density
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.datastore.core.Data
import androidx.datastore.core.DataStore
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as StoreState
import androidx.datastore.core.UnInitialized
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelProviderImpl
import U2.F0_2
import U2.H1_2
import U2.O_2
import U2.d0_2
import U2.g0
import U2.k0_2
import U2.k1_2
import U2.Logger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// Shared adapter whose behaviour depends on [type]; [delegate] holds the per-type backing object.
class ServiceAdapter(val type: Int, var delegate: Any?) : H1_2, DataStore<Any?>, Animations, VectorizedFiniteAnimationSpec<AnimationVector> {

    constructor(type: Int, service: Boolean) : this(type, null)

    constructor(source: Density) : this(21, FlingCalculator(platformFlingScrollFriction, source))

    /**
     * Builds one ArcSpline.Arc array for each interval between consecutive timePoints. Interval i
     * runs from values[i] to values[i+1] and takes coordinates two at a time, so four values per
     * point give two arcs, at offsets 0 and 2.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(23, null) {
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSpline.Arc?>>(count)
        var lastMode = 1
        var mode = 1
        // With arcModes [3, 3, 1, 3] the modes come out 2, 1, 1, 2: lastMode starts at 1, each 3
        // flips it and each 1 or 2 resets it, while 0, 4 and 5 set mode without touching lastMode.
        for (index in 0 until count) {
            // Mode 3 alternates between 1 and 2; unknown modes keep the previous one.
            when (arcModes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[index]
            val arcCount = points.size / 2 + points.size % 2
            val segment = arrayOfNulls<ArcSpline.Arc>(arcCount)
            for (arc in 0 until arcCount) {
                val offset = arc * 2
                segment[arc] = ArcSpline.Arc(
                    mode,
                    timePoints[index],
                    timePoints[index + 1],
                    values[index][offset],
                    values[index][offset + 1],
                    values[index + 1][offset],
                    values[index + 1][offset + 1]
                )
            }
            arcs[index] = segment
        }
        delegate = arcs
    }

    /**
     * On API 30 and above the delegate is a b1.g_2 built with 13 and given the view. Below that it
     * is a type-13 adapter holding the view directly, the form that hideKeyboard and showKeyboard
     * accept.
     */
    constructor(view: View) : this(14, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = b1.g_2(13, view)
            controller.n = view
            delegate = controller
        } else {
            delegate = ServiceAdapter(13, view)
        }
    }

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) : this(11, ViewModelProviderImpl(store, factory, defaultCreationExtras))

    constructor(owner: Runnable) : this(12, CopyOnWriteArrayList<Any?>()) {
        HashMap<Any?, Any?>()
    }

    /**
     * Type 17 gets an AtomicInteger at 0. Type 18 gets a MutableStateFlow seeded with
     * UnInitialized, for getCurrentState and tryUpdate. Type 27 gets a LongSparseArray with
     * initial capacity 10, for producePointerEvent. Any other type gets a c1.e_2 built around this
     * adapter.
     */
    constructor(type: Int) : this(type, null) {
        delegate = when (type) {
            17 -> AtomicInteger(0)
            18 -> MutableStateFlow<Any?>(UnInitialized)
            27 -> LongSparseArray<Any?>(10)
            else -> c1.e_2(this)
        }
    }

    constructor(target: a2.i_2, extra: a2.e_2) : this(8, target)

    /**
     * Without a threshold, the per-dimension specs come from a type-24 adapter wrapping a
     * FloatSpringSpec. Either way the result is wrapped as a VectorizedFloatAnimationSpec, which
     * the animation query methods below require.
     */
    constructor(damping: Float, stiffness: Float, threshold: AnimationVector?) : this(26, null) {
        val spec: Animations = if (threshold != null) I.X0_2(damping, stiffness, threshold) else ServiceAdapter(damping, stiffness)
        delegate = VectorizedFloatAnimationSpec<AnimationVector>(spec)
    }

    /**
     * The 0.01f is the spring's visibility threshold; get() hands out this same spec for every
     * dimension index.
     */
    constructor(damping: Float, stiffness: Float) : this(24, FloatSpringSpec(damping, stiffness, 0.01f))

    fun getLog(): O_2 {
        val log = k0_2.f(delegate as Service, null, null).t
        k0_2.i(log)
        return log
    }

    /**
     * Fixed at false, so callers treat the spec as finite and may ask it for a duration.
     */
    override val isInfinite: Boolean get() {
        return false
    }

    /**
     * Like the value and velocity queries below, this forwards unchanged and works only for type
     * 26, whose delegate is the VectorizedFloatAnimationSpec.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (delegate as VectorizedFloatAnimationSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Needs a delegate that is itself a DataStore; the transform reaches it only after being
     * wrapped by j1.c_2.
     */
    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        return (delegate as DataStore<Any?>).updateData(j1.c_2(transform, null))
    }

    override fun getValueFromNanos(playTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as VectorizedFloatAnimationSpec<AnimationVector>).getValueFromNanos(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as VectorizedFloatAnimationSpec<AnimationVector>).getVelocityFromNanos(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as VectorizedFloatAnimationSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * index is not consulted, so every vector dimension gets the same spec; the type-26
     * constructor relies on this when it wraps a type-24 adapter.
     */
    override fun get(index: Int): FloatAnimationSpec {
        when (type) {
            // Both branches return the same delegate; type 24 only narrows the cast to FloatSpringSpec.
            24 -> return delegate as FloatSpringSpec
            else -> return delegate as FloatAnimationSpec
        }
    }

    override val data: Flow<Any?> get() {
        return (delegate as DataStore<Any?>).data
    }

    /**
     * Only a null or empty origin is accepted. It then records an _err event with origin auto and
     * the current wall-clock time on the F0_2 delegate.
     */
    override fun j(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val scope = delegate as F0_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        scope.J("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    fun onAction(id: Int, info: AccessibilityNodeInfoCompat?, key: String?, bundle: Bundle?) {
    }

    fun getSlot(id: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun getDefaultSlot(): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Valid only for type 18. The cast holds because the flow starts at UnInitialized and
     * tryUpdate writes only State values.
     */
    fun getCurrentState(): StoreState<Any?> {
        return (delegate as MutableStateFlow<Any?>).value as StoreState<Any?>
    }

    /**
     * A null delegate makes this a no-op; flags 0 hides the keyboard without extra conditions.
     */
    fun hideKeyboard() {
        val view = delegate as View? ?: return
        (view.context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shrinks the drawing area by offset plus pivot on each axis, then moves the origin by the
     * offset. A 100 x 80 area with offsets 10 and 5 and pivots 20 and 15 becomes 70 x 60, drawn
     * from (10, 5).
     */
    fun adjustOffset(xOffset: Float, yOffset: Float, pivotX: Float, pivotY: Float) {
        val scope = delegate as DrawContext
        val transform = scope.canvas
        val size = Size(
            scope.size.width - (pivotX + xOffset),
            scope.size.height - (pivotY + yOffset)
        )
        // Written as negated comparisons so that a NaN size also throws. The check runs before any
        // change, so size and canvas stay untouched on failure.
        if (!(size.width >= 0.0f) || !(size.height >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        scope.size = size
        transform.translate(xOffset, yOffset)
    }

    fun performAction(id: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // Pairs every incoming pointer with its previously recorded data and updates that record.
    fun producePointerEvent(pointerEvent: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        val pointers = pointerEvent.pointers
        val size = pointers.size
        val changes = LongSparseArray<PointerInputChange>(size)
        val count = pointers.size
        for (i in 0 until count) {
            val input = pointers[i] as PointerInputEventData
            val id = input.id.value
            // The type-27 delegate maps each pointer id to its last recorded uptime, screen
            // position and down flag.
            val previousData = delegate as LongSparseArray<Any?>
            // A non-negative index means a record exists for this id; otherwise found stays null.
            val index = binarySearch(previousData.keys, previousData.size, id)
            var found: Any? = null
            if (index >= 0) {
                found = previousData[id]
            }
            val previous = found as m0.s_2?
            val previousTime: Long
            val previousPosition: Offset
            val previousDown: Boolean
            // On first sighting, the previous time and position equal the current ones and
            // previousDown is false, so the change reports no movement and a fresh press.
            if (previous == null) {
                previousTime = input.uptime
                previousPosition = input.position
                previousDown = false
            } else {
                // Records keep screen coordinates and are converted to local ones here, so they
                // stay valid after the receiving layout has moved.
                previousPosition = positionCalculator.screenToLocal(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            val historical = input.historical
            val scrollDelta = input.scrollDelta
            val originalPosition = input.originalEventPosition
            val changeId = input.id
            val uptime = input.uptime
            val position = input.position
            val down = input.down
            val pressure = input.pressure
            val pointerType = input.type
            // The change is keyed by pointer id and starts unconsumed, which is the false
            // argument.
            changes.put(
                changeId.value,
                PointerInputChange(
                    changeId, uptime, position, down, pressure, previousTime, previousPosition,
                    previousDown, false, pointerType, historical, scrollDelta, originalPosition
                )
            )
            val recordId = input.id.value
            val isDown = input.down
            // Only pressed pointers keep a record, so a pointer lifted and pressed again is
            // treated as new, with previousDown false.
            if (isDown) {
                previousData.put(recordId, m0.s_2(input.uptime, input.positionOnScreen, isDown))
            } else {
                // Removing marks the slot deleted, and the sparse array compacts such slots later.
                previousData.remove(recordId)
            }
        }
        return InternalPointerEvent(changes, pointerEvent)
    }

    /**
     * Scales about the pivot by moving it to the origin first. With pivot (50, 50) and scale 2,
     * the point (50, 50) stays put and (60, 50) maps to (70, 50).
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        val transform = (delegate as DrawContext).canvas
        transform.translate(pivot.x, pivot.y)
        transform.scale(scaleX, scaleY)
        transform.translate(-pivot.x, -pivot.y)
    }

    /**
     * Uses the view itself when it is a text editor or in edit mode, requesting focus first;
     * otherwise it uses whatever view currently has focus in the window.
     */
    fun showKeyboard() {
        val view = delegate as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        // With nothing focused, the window's content view is used instead.
        if (target == null) {
            target = view.rootView.findViewById<View>(android.R.id.content)
        }
        // Posting happens only while the target has window focus; otherwise the call does nothing.
        if (target != null && target.hasWindowFocus()) {
            target.post(C3.B_2(9, target))
        }
    }

    fun translate(left: Float, top: Float) {
        (delegate as DrawContext).canvas.translate(left, top)
    }

    // Retries until the state holder accepts the merged state.
    fun tryUpdate(newState: StoreState<Any?>) {
        // Reads the value, computes its successor and retries compareAndSet. A value changed by
        // another writer in between is therefore read again and merged again.
        var stateFlow: MutableStateFlow<Any?>
        var value: Any?
        var next: Any?
        do {
            stateFlow = delegate as MutableStateFlow<Any?>
            value = stateFlow.value
            val current = value as StoreState<Any?>?
            next = current
            // A read failure or the uninitialised state is always replaced; data is replaced only by
            // a higher version; a final state is kept; anything else throws.
            if (if (next is ReadException<*>) false else next != UnInitialized) {
                if (next !is Data<*>) {
                    if (next !is Final<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    val currentVersion = current!!.version
                    // With current Data at version 3, a newState at version 5 replaces it, while
                    // one at version 3 keeps the current state. In that case compareAndSet
                    // succeeds with an unchanged value and the loop ends.
                    if (newState.version > currentVersion) {
                        next = newState
                    }
                }
            } else {
                next = newState
            }
            // Nulls are swapped for the internal NULL marker of kotlinx.coroutines, the value a
            // state flow holds in place of null.
            val nullSymbol = kotlinx.coroutines.flow.internal.NULL
            if (value == null) {
                value = nullSymbol
            }
            if (next == null) {
                next = nullSymbol
            }
        } while (!stateFlow.compareAndSet(value, next))
    }

    /**
     * When tracker.o().v accepts the current time, o().x is set to true. A session starts at once
     * only if the process is in the foreground; otherwise x stays set, and a later updateSession
     * will start one.
     */
    fun checkSessionTimeout() {
        val tracker = delegate as k1_2
        tracker.q()
        val prefs = tracker.o()
        if (prefs.v(System.currentTimeMillis())) {
            tracker.o().x.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is ActivityManager's foreground importance; any other level, visible included,
            // does not start a session here.
            if (info.importance == 100) {
                tracker.b().y.f("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The level is mapped through m.j_2.c and g0.a to a branch from 1 to 4. In branches 2 and 3,
     * flagged takes precedence over alternate when choosing the logger, and any other branch uses
     * w.
     */
    fun logAtLevel(level: Int, message: String?, args: List<*>, flagged: Boolean, alternate: Boolean) {
        val config = delegate as d0_2
        val logger: Logger = when (g0.a[m.j_2.c(level)]) {
            1 -> config.b().x
            2 -> if (flagged) config.b().r else if (!alternate) config.b().s else config.b().q
            3 -> if (flagged) config.b().u else if (!alternate) config.b().v else config.b().t
            4 -> config.b().y
            else -> config.b().w
        }
        // One to three args choose the matching overload; zero args or more than three log the
        // message alone.
        when (args.size) {
            1 -> logger.g(message, args[0])
            2 -> logger.h(message, args[0], args[1])
            3 -> logger.i(message, args[0], args[1], args[2])
            else -> logger.f(message)
        }
    }

    /**
     * Calls q() and x() on the tracker first. If o().v accepts timestamp, x is set and the k0_2's
     * o().z() runs.
     */
    fun updateSession(timestamp: Long, flag: Boolean) {
        val tracker = delegate as k1_2
        tracker.q()
        tracker.x()
        if (tracker.o().v(timestamp)) {
            tracker.o().x.a(true)
            (tracker.l as k0_2).o().z()
        }
        // B is updated on every call, whether or not a session starts. A session starts whenever x
        // is set, either just above or by an earlier checkSessionTimeout.
        tracker.o().B.b(timestamp)
        if (tracker.o().x.b()) {
            startSession(timestamp)
        }
    }

    /**
     * Returns before any write unless the k0_2's j() is true. Clearing x below means later
     * updateSession calls start no further session until x is set again.
     */
    fun startSession(timestamp: Long) {
        val tracker = delegate as k1_2
        tracker.q()
        val service = tracker.l as k0_2
        if (!service.j()) {
            return
        }
        tracker.o().B.b(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The log shows elapsed realtime, not the timestamp passed in.
        tracker.b().y.g("Session started, time", elapsedRealtime)
        // The session id is the timestamp in whole seconds: 12_345_678 ms gives 12_345. That value
        // is stored as _sid, saved in C and sent with the _s event.
        val sessionId = timestamp / 1000L
        tracker.r().x(timestamp, sessionId, "auto", "_sid")
        tracker.o().C.b(sessionId)
        tracker.o().x.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.r().G("auto", "_s", timestamp, bundle)
        // An _ssr event carrying this value under _ffr is logged only when H.h() returns a
        // non-empty string.
        val referrer = tracker.o().H.h()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.r().G("auto", "_ssr", timestamp, referrerBundle)
        }
    }
}

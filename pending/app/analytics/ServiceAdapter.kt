package app.analytics

import android.app.ActivityManager
import android.app.Service
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import U2.F0_2
import U2.H1_2
import U2.O_2
import U2.d0_2
import U2.g0
import U2.k0_2
import U2.k1_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// Shared adapter whose behaviour depends on [type]; [delegate] holds the per-type backing object.
class ServiceAdapter(val type: Int, var delegate: Any?) : H1_2, f1.h_2, m.t_2, m.G0_2 {

    /**
     * The service flag is ignored; this only fixes the type and leaves delegate null until set
     * elsewhere.
     */
    constructor(type: Int, service: Boolean) : this(type, null)

    constructor(source: N0.b_2) : this(21, l.H_2(l.L_2.a, source))

    /**
     * Builds one row of arc segments per interval between consecutive time points, so timePoints
     * needs at least two entries and values one row per time point.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(23, null) {
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<m.u_2?>>(count)
        var lastMode = 1
        var mode = 1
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
                    // Mode 3 flips on each interval: starting from lastMode 1, three such
                    // intervals in a row get modes 2, 1, 2.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[index]
            // One segment per coordinate pair, rounded up: a row of 5 values gives 3 segments, and
            // the last one then reads past the row unless the row length is even.
            val arcCount = points.size / 2 + points.size % 2
            val segment = arrayOfNulls<m.u_2>(arcCount)
            for (arc in 0 until arcCount) {
                val offset = arc * 2
                // Each segment joins the same pair offset in this row and the next one, across the
                // interval from timePoints[index] to timePoints[index + 1].
                segment[arc] = m.u_2(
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

    constructor(view: View) : this(14, null) {
        // On API 30 and above the view goes into a type-13 controller; below that into a type-13
        // ServiceAdapter, whose hideKeyboard and showKeyboard work on the view directly.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = b1.g_2(13, view)
            controller.n = view
            delegate = controller
        } else {
            delegate = ServiceAdapter(13, view)
        }
    }

    constructor(
        store: androidx.lifecycle.b0_2,
        factory: androidx.lifecycle.Y_2,
        defaultCreationExtras: T0.j_2
    ) : this(11, V1.m_2(store, factory, defaultCreationExtras))

    constructor(owner: c.d_2) : this(12, CopyOnWriteArrayList<Any?>()) {
        HashMap<Any?, Any?>()
    }

    constructor(type: Int) : this(type, null) {
        delegate = when (type) {
            17 -> AtomicInteger(0)
            18 -> u4.N_2.c(app.datastore.Y_2.b)
            27 -> j.l_2<Any?>(10)
            else -> c1.e_2(this)
        }
    }

    constructor(target: a2.i_2, extra: a2.e_2) : this(8, target)

    constructor(damping: Float, stiffness: Float, threshold: m.s_2?) : this(26, null) {
        // Without a threshold the spec is a type-24 adapter over damping and stiffness, with 0.01
        // as the default third value.
        val spec: m.t_2 = if (threshold != null) I.X0_2(damping, stiffness, threshold) else ServiceAdapter(damping, stiffness)
        delegate = V1.i_2(spec)
    }

    constructor(damping: Float, stiffness: Float) : this(24, m.E_2(damping, stiffness, 0.01f))

    fun getLog(): O_2 {
        val log = k0_2.f(delegate as Service, null, null).t
        k0_2.i(log)
        return log
    }

    override fun a(): Boolean {
        return false
    }

    override fun b(initialValue: m.s_2, targetValue: m.s_2, initialVelocity: m.s_2): Long {
        return (delegate as V1.i_2).b(initialValue, targetValue, initialVelocity)
    }

    override suspend fun c(transform: h4.d_2): Any? {
        return (delegate as f1.h_2).c(j1.c_2(transform, null))
    }

    override fun d(playTime: Long, initialValue: m.s_2, targetValue: m.s_2, initialVelocity: m.s_2): m.s_2 {
        return (delegate as V1.i_2).d(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun e(playTime: Long, initialValue: m.s_2, targetValue: m.s_2, initialVelocity: m.s_2): m.s_2 {
        return (delegate as V1.i_2).e(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun g(initialValue: m.s_2, targetValue: m.s_2, initialVelocity: m.s_2): m.s_2 {
        return (delegate as V1.i_2).g(initialValue, targetValue, initialVelocity)
    }

    override fun get(index: Int): m.D {
        when (type) {
            // Both branches return the same delegate; type 24 only narrows the cast to m.E_2.
            24 -> return delegate as m.E_2
            else -> return delegate as m.D
        }
    }

    override fun h(): u4.h_2 {
        return (delegate as f1.h_2).h()
    }

    override fun j(origin: String?, name: String?, params: Bundle?) {
        // Only an empty or null origin is accepted; any other origin throws before the event is
        // logged.
        val empty = TextUtils.isEmpty(origin)
        val scope = delegate as F0_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // The incoming name is ignored; the event is always logged as "_err" under origin "auto"
        // with the current wall-clock time.
        scope.J("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    fun onAction(id: Int, info: c1.d_2?, key: String?, bundle: Bundle?) {
    }

    fun getSlot(id: Int): c1.d_2? {
        return null
    }

    fun getDefaultSlot(): c1.d_2? {
        return null
    }

    fun getCurrentState(): app.datastore.W_2 {
        return (delegate as u4.Y_2<Any?>).value as app.datastore.W_2
    }

    fun hideKeyboard() {
        val view = delegate as View? ?: return
        (view.context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun adjustOffset(xOffset: Float, yOffset: Float, pivotX: Float, pivotY: Float) {
        val scope = delegate as V1.m_2
        val transform = scope.d()
        val size = j4.a.k(
            a0.f_2.d(scope.i()) - (pivotX + xOffset),
            a0.f_2.b(scope.i()) - (pivotY + yOffset)
        )
        // The remaining size is the current size minus pivot plus offset on each axis; a negative
        // or NaN result throws before anything changes.
        if (!(a0.f_2.d(size) >= 0.0f) || !(a0.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // The size is set before the offset is applied, so a failed check leaves both unchanged.
        scope.u(size)
        transform.q(xOffset, yOffset)
    }

    fun performAction(id: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // Pairs every incoming pointer with its previously recorded data and updates that record.
    fun producePointerEvent(pointerEvent: com.google.android.gms.internal.measurement.I1_2, positionCalculator: t0.u_2): B.U_2 {
        val pointers = pointerEvent.a as ArrayList<*>
        val size = pointers.size
        val changes = j.l_2<Any?>(size)
        val count = pointers.size
        for (i in 0 until count) {
            val input = pointers[i] as m0.t_2
            val id = input.a
            val previousData = delegate as j.l_2<Any?>
            // Binary search over the sparse id array; a slot marked as deleted counts the same as
            // a missing id.
            val index = k.a.b(previousData.m, previousData.o, id)
            val deleted = j.m_2.a_2
            var found: Any? = null
            if (index >= 0) {
                found = previousData.n[index]
                if (found === deleted) {
                    found = null
                }
            }
            val previous = found as m0.s_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no record is treated as new: its previous time and position equal the
            // current ones and it was not down before.
            if (previous == null) {
                previousTime = input.b
                previousPosition = input.d
                previousDown = false
            } else {
                previousPosition = positionCalculator.B(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            val historical = input.i
            val scrollDelta = input.j
            val originalPosition = input.k
            val changeId = input.a
            val uptime = input.b
            val position = input.d
            val down = input.e
            val pressure = input.f
            val pointerType = input.g
            changes.b(
                changeId,
                m0.r_2(
                    changeId, uptime, position, down, pressure, previousTime, previousPosition,
                    previousDown, pointerType, historical, scrollDelta, originalPosition
                )
            )
            val recordId = input.a
            val isDown = input.e
            // Pointers that are down get their record replaced, and lifted pointers have their
            // record marked deleted, so the next event sees them as new.
            if (isDown) {
                previousData.b(recordId, m0.s_2(input.b, input.c, isDown))
            } else {
                val recordIndex = k.a.b(previousData.m, previousData.o, recordId)
                if (recordIndex >= 0) {
                    val values = previousData.n
                    if (values[recordIndex] !== deleted) {
                        values[recordIndex] = deleted
                        // Setting this flag tells the sparse array to compact the deleted slots
                        // later.
                        previousData.l = true
                    }
                }
            }
        }
        return B.U_2(changes, pointerEvent)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (delegate as V1.m_2).d()
        // Translating to the pivot, scaling, then translating back scales about the pivot rather
        // than the origin.
        transform.q(a0.c_2.d(pivot), a0.c_2.e(pivot))
        transform.d(scaleX, scaleY)
        transform.q(-a0.c_2.d(pivot), -a0.c_2.e(pivot))
    }

    fun showKeyboard() {
        val view = delegate as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        if (target == null) {
            target = view.rootView.findViewById<View>(android.R.id.content)
        }
        // The request is posted, so it runs only after the current frame, and only if the target
        // has window focus.
        if (target != null && target.hasWindowFocus()) {
            target.post(C3.B_2(9, target))
        }
    }

    fun translate(left: Float, top: Float) {
        (delegate as V1.m_2).d().q(left, top)
    }

    // Retries until the state holder accepts the merged state.
    fun tryUpdate(newState: app.datastore.W_2) {
        var stateFlow: u4.Y_2<Any?>
        var value: Any?
        var next: Any?
        do {
            stateFlow = delegate as u4.Y_2<Any?>
            value = stateFlow.value
            val current = value as app.datastore.W_2?
            next = current
            // A state of type O_2 or equal to Y_2.b is always replaced; type f1.c_2 is replaced
            // only by a higher version; type M_2 keeps the current state; anything else throws.
            if (if (next is app.datastore.O_2) false else next != app.datastore.Y_2.b) {
                if (next !is f1.c_2) {
                    if (next !is app.datastore.M_2) {
                        throw J1.c_2(0)
                    }
                } else {
                    val currentVersion = current!!.a
                    if (newState.a > currentVersion) {
                        next = newState
                    }
                }
            } else {
                next = newState
            }
            // Null is stored as a marker object, so both the expected and the new value have to be
            // swapped for it before the compare-and-set.
            val nullSymbol = v4.c_2.b
            if (value == null) {
                value = nullSymbol
            }
            if (next == null) {
                next = nullSymbol
            }
        } while (!stateFlow.l(value, next))
    }

    fun checkSessionTimeout() {
        val tracker = delegate as k1_2
        tracker.q()
        val prefs = tracker.o()
        if (prefs.v(System.currentTimeMillis())) {
            tracker.o().x.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // Importance 100 is the foreground level; only a foreground app starts a new session
            // right away.
            if (info.importance == 100) {
                tracker.b().y.f("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun logAtLevel(level: Int, message: String?, args: List<*>, flagged: Boolean, alternate: Boolean) {
        val config = delegate as d0_2
        // The level is mapped through g0.a; for levels 2 and 3, flagged picks one logger,
        // otherwise alternate picks between two others.
        val logger: G4.z_2 = when (g0.a[m.j_2.c(level)]) {
            1 -> config.b().x
            2 -> if (flagged) config.b().r else if (!alternate) config.b().s else config.b().q
            3 -> if (flagged) config.b().u else if (!alternate) config.b().v else config.b().t
            4 -> config.b().y
            else -> config.b().w
        }
        // Up to three arguments are passed; with none, or with more than three, only the message
        // is logged.
        when (args.size) {
            1 -> logger.g(message, args[0])
            2 -> logger.h(message, args[0], args[1])
            3 -> logger.i(message, args[0], args[1], args[2])
            else -> logger.f(message)
        }
    }

    fun updateSession(timestamp: Long, flag: Boolean) {
        val tracker = delegate as k1_2
        tracker.q()
        tracker.x()
        if (tracker.o().v(timestamp)) {
            tracker.o().x.a(true)
            (tracker.l as k0_2).o().z()
        }
        tracker.o().B.b(timestamp)
        // Starts a session whenever the pending flag is set, whether set just now or left over
        // from an earlier timeout.
        if (tracker.o().x.b()) {
            startSession(timestamp)
        }
    }

    fun startSession(timestamp: Long) {
        val tracker = delegate as k1_2
        tracker.q()
        val service = tracker.l as k0_2
        // The stored start time, session id and "_s" event are recorded only when service.j()
        // passes.
        if (!service.j()) {
            return
        }
        tracker.o().B.b(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        tracker.b().y.g("Session started, time", elapsedRealtime)
        // The session id is the timestamp in whole seconds: 1700000123456 ms gives 1700000123.
        val sessionId = timestamp / 1000L
        tracker.r().x(timestamp, sessionId, "auto", "_sid")
        tracker.o().C.b(sessionId)
        // Clearing the pending flag here stops updateSession from starting the same session again.
        tracker.o().x.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.r().G("auto", "_s", timestamp, bundle)
        val referrer = tracker.o().H.h()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.r().G("auto", "_ssr", timestamp, referrerBundle)
        }
    }
}

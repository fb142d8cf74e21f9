/*
 * A FlowCollector whose kind picks what each emitted value does with owner, which is cast to the
 * type that kind expects. Kind 0 raises an insecure-network alert at most once per 30 minutes.
 * Kind 1 forwards values into a producer channel, 2 refreshes membership while the state is not a
 * MemberState, and 3 submits a search for non-blank text. Kind 4 hands the value on as a Float,
 * and 5 stores the first value and aborts the flow. Any other kind makes a call only on API 34 and
 * above.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scan

import android.os.Build
import android.view.View
import app.data.ThreatType
import app.datastore.MemberState
import app.datastore.MembershipStore
import app.search.SearchController
import app.core.NetworkState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import t0.A0_2

class MonitorAction(
    val kind: Int,
    val owner: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as NetworkState
                if (state.isConnected && !state.isSecure) {
                    val now = System.currentTimeMillis()
                    val detector = owner as ThreatDetector
                    // With the last warning at time t, the next one needs now - t above 1,800,000
                    // ms. The starting value of 0 lets the first warning through.
                    if (now - detector.lastInsecureWarnMillis > TimeUnit.MINUTES.toMillis(30)) {
                        detector.lastInsecureWarnMillis = now
                        detector.reportAlert(
                            type = ThreatType.INSECURE_WIFI,
                            title = "Insecure network detected",
                            detail = "This Wi-Fi network does not advertise WPA2/WPA3 protection.",
                        )
                    }
                }
            }
            1 -> {
                val cont = owner as ProducerScope<Any?>
                // send suspends while the channel is full, so collection waits for the consumer.
                cont.channel.send(value)
            }
            2 -> {
                val store = owner as MembershipStore
                val isMember = store.state.n() is MemberState
                if (!isMember) {
                    // A refresh is requested on every emission until the state becomes a
                    // MemberState.
                    MembershipStore.refresh(store, true)
                }
            }
            3 -> {
                val content = value as String
                if (!content.isBlank()) {
                    (owner as SearchController).submit()
                }
            }
            4 -> {
                val floatValue = (value as Number).toFloat()
                val state = (owner as A0_2).l
                state.h(floatValue)
            }
            5 -> {
                val ref = owner as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                ref.element = value
                // Throwing AbortFlowException that carries this collector ends collection after
                // the first value, and the exception's owner tells this abort apart from others.
                throw AbortFlowException(this)
            }
            else -> {
                val tag = owner as z.t_2
                // On versions below API 34 the emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    z.i_2.a.a(tag.d(), tag.b as View)
                }
            }
        }
    }
}

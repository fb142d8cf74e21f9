package f1

import app.data.l_2
import kotlinx.coroutines.withContext
import u4.a0_2
import u4.i_2

suspend fun w_2(store: L_2, value: i_2) {
    val data: W_2 = withContext(store.n.p(), D(store, null))
    // Only a data state carries a value; other states end or fail the write.
    if (data is c_2) {
        value.b(data.b)
    } else if (data is Y_2) {
        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    } else if (data is O_2) {
        throw data.b
    } else if (data is M_2) {
        return
    }
    // Later steps run only for states that did not return or throw above.
    val flow = G.F_2(store.r.m_3 as u4.Y_2, 4, t_2(2, null))
    val transform = u_2(data, null)
    if (value is a0_2) {
        throw value.l
    }
    flow.e(
        G.i_2(
            kotlin.jvm.internal.t_2(),
            l_2(value, 10),
            transform
        )
    )
}

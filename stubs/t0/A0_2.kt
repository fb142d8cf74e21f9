// Stand-in for a Compose component holding a float state, which app.scan.MonitorAction's copied
// code (kind 4) names under a generated name; no registry serves it under this name. No job of the
// app runs it.
package t0

class FloatHolder {
    var value = 0f
        private set

    fun h(newValue: Float) {
        value = newValue
    }
}

class A0_2(@JvmField val l: FloatHolder = FloatHolder())

// Stand-in for a Compose internal collection holder that app.security.CleanupAction's copied dispose
// code (kind 6) names under a generated name; no registry serves it under this name. No job of the
// app runs it.
package t

class I_2 {
    @JvmField val c: MutableCollection<Any?> = ArrayList()
}

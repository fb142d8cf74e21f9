// Stand-in for a Compose internal that PackageSettingsHandler.kt's FlagForwarder names under a
// generated name; no registry serves it under this name. No job of the app runs it.
package m0

class v_2 {
    @JvmField var c: Boolean = false
}

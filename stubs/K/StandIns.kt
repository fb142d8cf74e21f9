// Stand-in for a Compose internal that ActionFunctionReference's last kind (a bound member
// reference) names under a generated name; no registry serves it under this name. No job of the
// app runs it.
package K

class d_2 {
    fun c(value: y0.k_2) = Unit
}

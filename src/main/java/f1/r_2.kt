/*
 * Calls the held q from a suspend function and returns its result.
 */
package f1

class r_2(
    val q: C
) {
    suspend fun invokeSuspend(): Any? = q()
}

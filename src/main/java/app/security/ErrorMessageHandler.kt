/*
 * Routes an error message into the paywall view model's error state; kind 0 also clears the
 * loading flag, and any other kind only sets the error.
 */
package app.security

class ErrorMessageHandler(
    val viewModel: PaywallViewModel,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val message = p1 as String
        when (this.kind) {
            0 -> {
                viewModel.loadingState.value = false
                viewModel.errorState.value = message
            }
            else -> {
                viewModel.errorState.value = message
            }
        }
        return Unit
    }
}

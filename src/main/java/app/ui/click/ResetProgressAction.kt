/*
 * Wraps a reset of the view's progress to zero as a no-argument function value.
 */
package app.ui.click

class ResetProgressAction(private val owner: LoadingView) : () -> Unit {
    override fun invoke() {
        owner.setProgress(0)
    }
}

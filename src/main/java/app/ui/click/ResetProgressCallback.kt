/*
 * Function value that resets the loading view's progress to zero.
 */
package app.ui.click

class ResetProgressCallback(private val owner: LoadingView) : () -> Unit {
    override fun invoke() {
        owner.setProgress(0)
    }
}

/*
 * Function value that passes each progress number straight to the loading view.
 */
package app.ui.click

class SetProgressCallback(private val owner: LoadingView) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        owner.setProgress(progress)
    }
}

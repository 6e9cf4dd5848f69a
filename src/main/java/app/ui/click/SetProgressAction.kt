/*
 * Function value that passes each progress number unchanged to the view's setProgress.
 */
package app.ui.click

class SetProgressAction(private val owner: LoadingView) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        owner.setProgress(progress)
    }
}

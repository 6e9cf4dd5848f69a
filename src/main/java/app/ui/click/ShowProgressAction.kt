/*
 * Function value that switches the loading view into progress display.
 */
package app.ui.click

class ShowProgressAction(private val owner: LoadingView) : () -> Unit {
    override fun invoke() {
        owner.showProgress()
    }
}

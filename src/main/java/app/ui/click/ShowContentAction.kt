/*
 * Function value that switches the loading view over to its content.
 */
package app.ui.click

class ShowContentAction(private val owner: LoadingView) : () -> Unit {
    override fun invoke() {
        owner.showContent()
    }
}

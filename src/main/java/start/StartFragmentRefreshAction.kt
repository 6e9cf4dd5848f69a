/*
 * Increments the start fragment's state counter, then asks StartFragment to navigate once it is
 * ready.
 */
package start

import org.ixtatec.naperone.ui.screens.start.StartFragment

class StartFragmentRefreshAction(private val fragment: StartFragment) : () -> Unit {

    override fun invoke() {
        fragment.state++
        StartFragment.navigateOnReady(fragment)
    }

}

package catalog

import androidx.activity.OnBackPressedCallback
import org.ixtatec.naperone.ui.screens.catalog.CatalogFragment

/**
 * The catalog is the first screen behind the start: system back leaves the app.
 */
class CatalogBackCallback(private val fragment: CatalogFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}

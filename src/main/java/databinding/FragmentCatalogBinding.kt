package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import layouts.PlaceholderModsBinding

/**
 * Views of fragment_catalog, looked up by CatalogFragment.
 */
class FragmentCatalogBinding(
    val root: ConstraintLayout,
    val layoutModsList: ConstraintLayout,
    val placeholderMods: PlaceholderModsBinding,
    val recyclerViewCatalog: RecyclerView,
    val textViewMain: TextView
)

/*
 * Shows the current product's files in a bottom-sheet list and records the user's choice in the
 * shared ProductHolder state. When the view opens, it clears any earlier selection and the loading
 * flag. Tapping a row stores that file and raises the loading flag. It then passes the flag to the
 * previous back stack entry under "TAG_LOADING" and navigates to the mod screen.
 */
package org.ixtatec.naperone.ui.screens.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import billing.ProductHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.ixtatec.naperone.ui.widgets.FilesAdapter
import ru.maps.builder.R
import ru.maps.builder.databinding.DialogFilesBinding

class FilesDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogFilesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DialogFilesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These are reset first so that a choice from an earlier visit never carries into this
        // one; only a tap sets them again.
        ProductHolder.selectedFile = null
        ProductHolder.loading = false
        with(binding) {
            recyclerViewFiles.layoutManager = LinearLayoutManager(requireContext())
            // The click callback gets a row position that indexes the same files list passed here,
            // so the adapter and this lookup must use the same list.
            recyclerViewFiles.adapter = FilesAdapter(
                ProductHolder.current().files
            ) { itemPosition: Int -> navigateToMod(itemPosition) }
        }
    }

    private fun navigateToMod(itemPosition: Int) {
        ProductHolder.selectedFile = ProductHolder.current().files[itemPosition]
        ProductHolder.loading = true
        // The flag is written before navigating so that the entry beneath this dialog sees it
        // through its SavedStateHandle; if there is no previous entry, the null-safe chain skips
        // the write.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "TAG_LOADING", ProductHolder.loading
        )
        findNavController().navigate(R.id.action_filesFragment_to_modFragment)
    }
}

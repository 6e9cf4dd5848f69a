/*
 * Inflates fragment_mod detached from any parent and collects its views by id into one binding, so
 * a screen looks each view up only once.
 */
package ru.maps.builder.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ru.maps.builder.R

/**
 * Views of fragment_mod.
 */
class FragmentModBinding(
    val root: ConstraintLayout,
    val adView: FrameLayout,
    val buttonMod: MaterialButton,
    val imageViewModPicture: ImageView,
    val progressBarMod: ProgressBar,
    val textViewBack: TextView,
    val textViewDescription: TextView,
    val textViewModTitle: TextView,
    val textViewProgressStatus: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): FragmentModBinding {
            // With no parent passed, the root's own layout_ attributes are ignored. The cast needs
            // fragment_mod's root to be a ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_mod, null, false) as ConstraintLayout
            // Arguments follow the constructor's order. findViewById returns null for an id the
            // layout lacks, which fails at the non-null parameter.
            return FragmentModBinding(
                root, root.findViewById(R.id.adView), root.findViewById(R.id.buttonMod),
                root.findViewById(R.id.imageViewModPicture), root.findViewById(R.id.progressBarMod),
                root.findViewById(R.id.textViewBack), root.findViewById(R.id.textViewDescription),
                root.findViewById(R.id.textViewModTitle), root.findViewById(R.id.textViewProgressStatus)
            )
        }
    }
}

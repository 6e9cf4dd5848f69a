/*
 * Shows a bottom-sheet rating dialog. onCreateView inflates the layout, checks that the back
 * button, rate button and rating bar exist, and wraps them in a binding. onViewCreated then resets
 * the bar to zero and attaches the rating, back and rate listeners. The binding is lateinit, so
 * onViewCreated depends on onCreateView having returned normally first.
 */
package org.ixtatec.naperone.ui.screens.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import binding.DialogRatingBinding
import app.ui.click.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dialog.DialogClickListener
import rating.RatingChangeListener
import ru.maps.builder.R
import util.ViewFinder

class RatingDialog: BottomSheetDialogFragment() {

  /**
   * Assigned only in onCreateView; any read before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: DialogRatingBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The layout is inflated with a null parent, so the root gets no layout params from the
    // container; the root must be a LinearLayout or the cast in the binding constructor throws
    // ClassCastException.
    val view = inflater.inflate(R.layout.dialog_rating, null, false)
    // Id of the first required child that could not be found
    var missingId = R.id.buttonBack
    val buttonBack = ViewFinder.findChildViewById(view, R.id.buttonBack) as MaterialButton?
    if (buttonBack != null) {
      // missingId is advanced before each lookup so that the first absent view is the one
      // reported.
      missingId = R.id.buttonRate
      val buttonRate = ViewFinder.findChildViewById(view, R.id.buttonRate) as MaterialButton?
      if (buttonRate != null) {
        missingId = R.id.ratingBar
        val ratingBar = ViewFinder.findChildViewById(view, R.id.ratingBar) as RatingBar?
        if (ratingBar != null) {
          binding = DialogRatingBinding(view as LinearLayout, buttonBack, buttonRate, ratingBar)
          return binding.root
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    // Fails fast with the full resource name, for example "<package>:id/buttonRate", when any of
    // the three views is absent.
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Sets the bar to INITIAL_VALUE (0 stars) before the listener is attached, so this reset never
    // reaches RatingChangeListener.
    binding.ratingBar.rating = INITIAL_VALUE.toFloat()
    binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
    binding.run {
      buttonBack.setOnClickListener(DialogClickListener(this@RatingDialog))
      buttonRate.setOnClickListener(ScreenClickListener(this@RatingDialog))
    }
  }

  companion object {
    const val INITIAL_VALUE = 0
  }
}

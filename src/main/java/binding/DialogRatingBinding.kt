package binding

import android.widget.LinearLayout
import android.widget.RatingBar
import com.google.android.material.button.MaterialButton

/**
 * Views of dialog_rating, looked up by RatingDialog.
 */
class DialogRatingBinding(
    val root: LinearLayout,
    val buttonBack: MaterialButton,
    val buttonRate: MaterialButton,
    val ratingBar: RatingBar
)

package databinding

import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/**
 * Views of fragment_subscription, looked up by SubscriptionFragment.
 */
class FragmentSubscriptionBinding(
    val root: ScrollView,
    val buttonSubscribe: MaterialButton,
    val imageViewSubscriptionPicture: ImageView,
    val layoutSubscriptionContent: ConstraintLayout,
    val scrollViewContent: ScrollView,
    val textViewDisclaimer: TextView,
    val textViewDownloadMods: TextView,
    val textViewNoThanks: TextView,
    val textViewTryForFree: TextView
)

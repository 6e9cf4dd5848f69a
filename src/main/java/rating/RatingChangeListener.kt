package rating

import android.widget.RatingBar
import com.yandex.metrica.YandexMetrica
import org.ixtatec.naperone.ui.screens.rating.RatingDialog

/**
 * Reports the stars the user gives in the rating sheet.
 */
class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (fromUser) YandexMetrica.reportEvent("Rating", hashMapOf<String, Any>("stars" to rating))
    }
}

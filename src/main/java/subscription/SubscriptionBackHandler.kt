/*
 * Back-press callback, enabled from construction, that logs an analytics click and leaves the
 * subscription screen through the presenter instead of using the default back behavior.
 */
package subscription

import androidx.activity.OnBackPressedCallback
import com.yandex.metrica.YandexMetrica

import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment

class SubscriptionBackHandler(
    private val fragment: SubscriptionFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        YandexMetrica.reportEvent(
            "Subscription screen click",
            HashMap<String, Any?>().apply {
                this["Subscription screen click"] = "System back button"
            }
        )
        // Unlike the subscribe button, this leaves SubscriptionStatus and the product locks
        // unchanged.
        fragment.presenter.navigateAfterSubscription()
    }

}

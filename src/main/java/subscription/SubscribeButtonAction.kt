/*
 * Handles the subscribe button. It reports an analytics click, marks the user subscribed, turns
 * ads off, unlocks every product in ProductHolder.mods, then leaves the subscription screen.
 */
package subscription

import ads.AdSettings
import com.yandex.metrica.YandexMetrica

import billing.ProductHolder
import data.SubscriptionStatus

class SubscribeButtonAction(
    private val navigator: SubscriptionNavigator
) : () -> Unit {

    override fun invoke() {
        YandexMetrica.reportEvent(
            "Subscription screen click",
            HashMap<String, Any?>().apply {
                this["Subscription screen click"] = "Button 'subscribe'"
            }
        )
        // A non-null value here also ends the polling loop in loadApplicationCoroutine.
        SubscriptionStatus.subscribed = true
        AdSettings.enabled = false
        for (product in ProductHolder.mods) {
            product.locked = false
        }
        navigator.navigateAfterSubscription()
    }

}

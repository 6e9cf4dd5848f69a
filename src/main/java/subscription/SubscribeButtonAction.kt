package subscription

import ads.AdSettings
import com.yandex.metrica.YandexMetrica

import data.ProductRepository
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
        SubscriptionStatus.subscribed = true
        AdSettings.enabled = false
        for (product in ProductRepository.products) {
            product.locked = false
        }
        navigator.navigateAfterSubscription()
    }

}

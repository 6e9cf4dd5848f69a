package subscription

import com.yandex.metrica.YandexMetrica

import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment

class SubscriptionBackHandler(
    private val fragment: SubscriptionFragment
) : b.b_2(true) {

    override fun a() {
        YandexMetrica.reportEvent(
            "Subscription screen click",
            HashMap<String, Any?>().apply {
                this["Subscription screen click"] = "System back button"
            }
        )
        fragment.presenter.navigateAfterSubscription()
    }

}

package subscription

import util.ScreenHelper

import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment

import ru.maps.builder.R

class SubscriptionNavigator(
    private val host: SubscriptionHost
) {

    fun navigateAfterSubscription() {
        ScreenHelper.hideKeyboard(host.activity)
        if (SubscriptionFragment.forceSubscription) {
            SubscriptionFragment.forceSubscription = false
            host.navController.e(R.id.action_subscriptionFragment_to_catalogFragment)
        } else host.navController.e(R.id.action_subscriptionFragment_to_modFragment)
    }

}

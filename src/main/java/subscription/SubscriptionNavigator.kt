/*
 * Leaves the subscription screen after hiding the keyboard. forceSubscription works as a one-shot
 * flag: when it is set, it is cleared and the catalog opens; otherwise the mod screen opens.
 */
package subscription

import util.ScreenHelper

import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment

import ru.maps.builder.R

class SubscriptionNavigator(
    @JvmField val host: SubscriptionHost
) {

    fun navigateAfterSubscription() {
        ScreenHelper.hideKeyboard(host.provideActivity())
        if (SubscriptionFragment.forceSubscription) {
            // Because the flag is cleared first, the next exit goes to the mod screen unless
            // something sets the flag again.
            SubscriptionFragment.forceSubscription = false
            host.navController.navigate(R.id.action_subscriptionFragment_to_catalogFragment)
        } else host.navController.navigate(R.id.action_subscriptionFragment_to_modFragment)
    }

}

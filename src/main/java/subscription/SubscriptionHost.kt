/*
 * Subscription screen contract: context, navigation and activity access, plus showing a text
 * message.
 */
package subscription

import hosts.ActivityProvider
import hosts.ContextProvider
import hosts.NavControllerProvider

interface SubscriptionHost : ContextProvider, NavControllerProvider, ActivityProvider {

    fun showMessage(message: String)

}

package data

/**
 * Whether the user holds the subscription: null until billing answers, then true or false.
 */
object SubscriptionStatus {
    var subscribed: Boolean? = null
}

package ads

/**
 * Whether ads are shown: null until billing answers, then on for users without the subscription.
 */
object AdSettings {
    var enabled: Boolean? = null
}

/*
 * Suspends until SubscriptionStatus.subscribed holds any non-null value, checking every 100 ms
 * with no timeout.
 */
package start

import data.SubscriptionStatus
import kotlinx.coroutines.delay

suspend fun loadApplicationCoroutine() {
    while (SubscriptionStatus.subscribed == null) delay(100)
}

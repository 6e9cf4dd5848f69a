package billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdCoordinator {
    var scheduler: Job = Job()

    /**
     * Runs onFinish on the main thread after delayMs; scheduler.cancel() stops it.
     */
    fun schedule(delayMs: Long, onFinish: () -> Unit) {
        scheduler = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMs)
            onFinish()
        }
    }
}

package billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BackgroundTaskExecutor {
    /**
     * Runs block off the main thread, then runs then on the main thread.
     */
    fun executeBackgroundTask(block: suspend () -> Unit, then: () -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch {
            block()
            withContext(Dispatchers.Main) { then() }
        }
}

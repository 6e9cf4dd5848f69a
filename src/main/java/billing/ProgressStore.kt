package billing

import kotlinx.coroutines.Job

/**
 * The running unpack job of the mod screen, cancelled when the screen goes away.
 */
object ProgressStore {
    var job: Job = Job()
}

/*
 * Logs an error message and its throwable under the tag "Ads".
 */
package util

import android.util.Log

object Logs {
    fun logError(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}

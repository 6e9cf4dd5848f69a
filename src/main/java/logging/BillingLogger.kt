package logging

import android.os.Bundle
import android.util.Log

/**
 * The billing code's log, and the reading of a billing service answer's code and message.
 */
object BillingLogger {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** RESPONSE_CODE of the answer; a missing code counts as OK, a missing answer as an error (6). */
    @JvmStatic
    fun responseCode(bundle: Bundle?, tag: String): Int {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!")
            return 6
        }
        val code = bundle.get("RESPONSE_CODE")
        if (code == null) {
            info(tag, "getResponseCodeFromBundle() got null response code, assuming OK")
            return 0
        }
        if (code is Int) return code
        warn(tag, "Unexpected type for bundle response code: " + code.javaClass.name)
        return 6
    }

    @JvmStatic
    fun debugMessage(bundle: Bundle?, tag: String): String {
        val message = bundle?.get("DEBUG_MESSAGE") ?: return ""
        if (message is String) return message
        warn(tag, "Unexpected type for debug message: " + message.javaClass.name)
        return ""
    }
}

/*
 * Picks the folder that downloads are saved to. On Android 11 and later, it uses a "loadings"
 * subfolder of the public Downloads folder, emptied once per process and marked with .nomedia.
 * Earlier versions use the app's own external Downloads folder.
 */
package app.ui.click

import android.os.Build
import android.os.Environment

import java.io.File

class LoadingsDirectory(val view: LoadingView) {

    companion object {
        /**
         * Shared by every instance for the life of the process; once it is true, later calls keep
         * the folder's existing files.
         */
        var cleared = false
    }

    fun getLoadingsDirectory(): String {
        var result: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        } else {
            // getExternalFilesDir can return null when shared storage is unavailable, and the !!
            // then throws a NullPointerException.
            result = view.provideContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Start each run from an emptied "loadings" folder that media scanners skip
            val file = File(result, "loadings")
            if (file.exists() && !cleared) file.deleteRecursively()
            cleared = true
            file.mkdir()
            result = file.path
            File(file, ".nomedia").createNewFile()
        }
        return result
    }
}

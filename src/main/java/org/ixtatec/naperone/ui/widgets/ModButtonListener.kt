package org.ixtatec.naperone.ui.widgets

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.ui.click.ResetProgressAction
import app.ui.click.SetProgressAction
import app.ui.click.ShowContentAction
import app.ui.click.ShowProgressAction
import billing.BackgroundTaskExecutor
import billing.ProductHolder
import billing.ProgressStore
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.ixtatec.naperone.ui.screens.mod.ModFragment
import ru.maps.builder.R
import util.Logs

/**
 * The mod button: a locked mod leads to the subscription, otherwise the files sheet; once a file is
 * downloaded the button unpacks it, installs it into the game, then opens it there again.
 */
class ModButtonListener(private val fragment: ModFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val text = (view as TextView).text.toString()
        when {
            ProductHolder.current().locked ->
                fragment.navController.navigate(R.id.action_modFragment_to_subscriptionFragment)
            text == fragment.getString(R.string.unpack) -> unpack(ProductHolder.downloadedFile!!)
            text == fragment.getString(R.string.install) -> {
                openInGame()
                ShowProgressAction(fragment)()
                // The mod is in the game now: the moment to ask for a rating.
                fragment.navController.navigate(R.id.action_modFragment_to_ratingScreen)
            }
            text == fragment.getString(R.string.open) -> openInGame()
            else -> fragment.navController.navigate(R.id.action_modFragment_to_filesFragment)
        }
    }

    /**
     * Extracts the archive's files beside it; a file that is no archive is installed as it is.
     */
    private fun unpack(archive: File) {
        ResetProgressAction(fragment)()
        val progress = SetProgressAction(fragment)
        ProgressStore.job = BackgroundTaskExecutor.executeBackgroundTask({
            try {
                ZipFile(archive).use { zip ->
                    val entries = zip.entries().toList().filter { !it.isDirectory }
                    val folder = File(archive.parentFile, archive.nameWithoutExtension).apply { mkdirs() }
                    entries.forEachIndexed { index, entry ->
                        val target = File(folder, File(entry.name).name)
                        zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                        if (index == 0) ProductHolder.downloadedFile = target
                        withContext(Dispatchers.Main) { progress((index + 1) * 100 / entries.size) }
                    }
                }
            } catch (e: IOException) {
                Logs.logError("Not an archive: ${archive.name}", e)
            }
        }, ShowContentAction(fragment))
    }

    private fun openInGame() {
        val context = fragment.provideContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", ProductHolder.downloadedFile!!)
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}

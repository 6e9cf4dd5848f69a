package org.ixtatec.naperone.ui.observers

import androidx.lifecycle.Observer
import app.ui.click.LoadingErrorPresenter
import app.ui.click.ResetProgressCallback
import app.ui.click.SetProgressCallback
import billing.ProductHolder
import com.downloader.PRDownloader
import java.io.File
import org.ixtatec.naperone.ui.screens.mod.ModFragment

/**
 * Sees "TAG_LOADING" set by the files sheet and downloads the chosen file into the loadings folder.
 */
class ModLoadingObserver(private val fragment: ModFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        val file = ProductHolder.selectedFile
        // Only a fresh pick starts a download; a view created again sees the old value too.
        if (loading != true || !ProductHolder.loading || file == null) return
        ProductHolder.loading = false
        val directory = fragment.presenter.getLoadingsDirectory()
        ProductHolder.downloadedFile = File(directory, file.name)
        PRDownloader.download(file.url, directory, file.name).build()
            .setOnStartOrResumeListener(ResetProgressCallback(fragment))
            .setOnProgressListener(SetProgressCallback(fragment))
            .start(LoadingErrorPresenter(fragment.presenter))
    }
}

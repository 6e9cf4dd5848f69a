/*
 * Reacts to download events for a loading screen: any error shows one generic localized message,
 * and completion hides the loading indicator.
 */
package app.ui.click

import com.downloader.Error
import com.downloader.OnDownloadListener
import ru.maps.builder.R

class LoadingErrorPresenter(
    private val loader: LoadingsDirectory
) :
    OnDownloadListener {

    override fun onError(error: Error) {
        loader.view.showError(loader.view.provideContext().getString(R.string.loading_error))
    }

    override fun onDownloadComplete() {
        loader.view.hideLoading()
    }

}

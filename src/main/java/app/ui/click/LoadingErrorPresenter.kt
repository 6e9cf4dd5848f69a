package app.ui.click

import q3.a_2
import q3.b_2
import ru.maps.builder.R

class LoadingErrorPresenter(
    private val loader: LoadingsDirectory
) :
    b_2 {

    override fun a(errorView: a_2) {
        loader.view.showError(loader.view.provideContext().getString(R.string.loading_error))
    }

    override fun b() {
        loader.view.hideLoading()
    }

}

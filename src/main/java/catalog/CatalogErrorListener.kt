/*
 * On any failed request, shows the loading-error string through the presenter's view.
 */
package catalog

import com.android.volley.Response
import com.android.volley.VolleyError
import ru.maps.builder.R

class CatalogErrorListener(private val presenter: CatalogPresenter) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        presenter.view.showMessage(presenter.view.provideContext().getString(R.string.loading_error))
    }
}

/*
 * Parses the JSON array with Gson into ModModel objects and flattens each into a ModItem. The
 * result replaces ProductHolder.mods, and that same list is passed to the view.
 */
package listeners

import billing.ProductHolder
import catalog.CatalogPresenter
import com.android.volley.Response
import com.google.gson.Gson
import data.SubscriptionStatus
import mods.ModItem
import org.ixtatec.naperone.internet.data.ModModel
import org.json.JSONArray

/**
 * Turns the posts into mods, locked while there is no subscription, stores and shows them.
 */
class ModsResponseListener(private val presenter: CatalogPresenter) : Response.Listener<JSONArray> {
    override fun onResponse(response: JSONArray) {
        val models = Gson().fromJson(response.toString(), Array<ModModel>::class.java)
        ProductHolder.mods = models.map {
            // The lock is decided at parse time. A null status, before billing has answered,
            // counts as unsubscribed, so only true unlocks.
            ModItem(
                it.id, it.titleModel.title, it.descriptionModel.description, it.imageUrl,
                it.filesBoxModel.files, SubscriptionStatus.subscribed != true
            )
        }
        presenter.view.showMods(ProductHolder.mods)
    }
}

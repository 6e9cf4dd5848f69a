/*
 * Contract for a loading screen that can show a product, content, a progress percentage or an
 * error, and also gives access to the context, navigation and activity.
 */
package app.ui.click

import hosts.ActivityProvider
import hosts.ContextProvider
import hosts.NavControllerProvider
import mods.ModItem

interface LoadingView : ContextProvider, NavControllerProvider, ActivityProvider {
    fun showProduct(product: ModItem)
    fun showContent()
    fun showProgress()
    fun setProgress(percentage: Int)
    fun showError(message: String)
    fun hideLoading()
}

/*
 * The catalog screen as its presenter sees it: context, navigation, activity, and showing mods or
 * a message.
 */
package catalog

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import mods.ModItem

interface CatalogView {
    fun provideContext(): Context
    fun provideNavController(): NavController
    fun provideActivity(): Activity
    fun showMods(mods: List<ModItem>)
    fun showMessage(message: String)
}

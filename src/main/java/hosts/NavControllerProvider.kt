/*
 * Exposes a NavController as a property for navigating between screens.
 */
package hosts

import androidx.navigation.NavController

interface NavControllerProvider {
    val navController: NavController
}

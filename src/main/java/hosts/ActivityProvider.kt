/*
 * Lets a caller obtain an Activity from whatever implements this.
 */
package hosts

import android.app.Activity

interface ActivityProvider {
    fun provideActivity(): Activity
}

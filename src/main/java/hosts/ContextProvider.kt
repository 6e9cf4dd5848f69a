/*
 * Lets a caller obtain a Context from whatever implements this.
 */
package hosts

import android.content.Context

interface ContextProvider {
    fun provideContext(): Context
}

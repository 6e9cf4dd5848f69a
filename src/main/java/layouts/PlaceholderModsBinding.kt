package layouts

import android.widget.LinearLayout

/**
 * The catalog's placeholder, shown until the mods arrive.
 */
class PlaceholderModsBinding(val root: LinearLayout)

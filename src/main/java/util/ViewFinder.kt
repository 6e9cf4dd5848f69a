package util

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    /**
     * The view with this id below the root, or null; the root itself is not matched.
     */
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}

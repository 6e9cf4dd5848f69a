/*
 * Inflates dialog_files with no parent and finds its list by id. The root stays detached until a
 * caller attaches it.
 */
package ru.maps.builder.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.maps.builder.R

/**
 * Views of dialog_files.
 */
class DialogFilesBinding(val root: LinearLayout, val recyclerViewFiles: RecyclerView) {
    companion object {
        fun inflate(inflater: LayoutInflater): DialogFilesBinding {
            val root = inflater.inflate(R.layout.dialog_files, null, false) as LinearLayout
            return DialogFilesBinding(root, root.findViewById(R.id.recyclerViewFiles))
        }
    }
}

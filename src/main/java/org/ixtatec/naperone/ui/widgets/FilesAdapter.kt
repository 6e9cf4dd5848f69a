/*
 * Inflates item_file as a bare TextView per file and shows the file's name. A tap passes the row's
 * current adapter position to the click lambda.
 */
package org.ixtatec.naperone.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.ixtatec.naperone.internet.data.FileModel
import ru.maps.builder.R

/**
 * Lists a mod's files by name; a tap hands on the row's position.
 */
class FilesAdapter(private val files: List<FileModel>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<FilesAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false) as TextView)

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = files[position].name
        // Read at tap time, so a moved row reports its current position, or -1 if unbound.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}

/*
 * Binds each ModItem to an inflated item_mod row with its title and, when an image URL is set, a
 * Picasso-loaded picture. The click lambda receives a position, not the item, so the caller
 * resolves the mod from its own list.
 */
package catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mods.ModItem
import ru.maps.builder.R

/**
 * Lists the mods by title and picture; a click hands on the row's position.
 */
class ModsAdapter(private val mods: List<ModItem>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<ModsAdapter.Holder>() {

    /**
     * Looks up the row's two views once, when the holder is created, so each bind only sets them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textViewItemTitle)
        val picture: ImageView = view.findViewById(R.id.imageViewItemPicture)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_mod, parent, false))

    override fun getItemCount() = mods.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mod = mods[position]
        holder.title.text = mod.title
        if (!mod.imageUrl.isNullOrEmpty()) {
            // The placeholder drawable shows until Picasso delivers the image; the load itself
            // does not block binding.
            Picasso.get().load(mod.imageUrl).placeholder(R.drawable.mod_placeholder).into(holder.picture)
        }
        // Reads the position at tap time rather than the bound one, so a row that has moved still
        // reports where it is now. It is RecyclerView.NO_POSITION (-1) while the row is unbound.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}

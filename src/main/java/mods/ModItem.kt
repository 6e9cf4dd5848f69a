package mods

import org.ixtatec.naperone.internet.data.FileModel

/**
 * One mod of the catalog; locked while the user has no subscription.
 */
class ModItem(
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val files: List<FileModel>,
    var locked: Boolean
)

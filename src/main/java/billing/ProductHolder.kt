package billing

import java.io.File
import mods.ModItem
import org.ixtatec.naperone.internet.data.FileModel

/**
 * The loaded mods, the chosen one, and the file chosen and downloaded for it.
 */
object ProductHolder {
    var mods: List<ModItem> = emptyList()
    var selectedMod: ModItem? = null
    var selectedFile: FileModel? = null
    var loading = false
    var downloadedFile: File? = null

    fun current(): ModItem = selectedMod!!
}

package org.ixtatec.naperone.internet.data

import com.google.gson.annotations.SerializedName

/**
 * One element of the "download_files" array: the file's name and where to download it.
 */
class FileModel(@SerializedName("name") val name: String, @SerializedName("url") val url: String)

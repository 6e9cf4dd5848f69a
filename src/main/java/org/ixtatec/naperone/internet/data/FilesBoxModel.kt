/*
 * Gson model mapping the JSON "download_files" array to a list of FileModel.
 */
package org.ixtatec.naperone.internet.data

import com.google.gson.annotations.SerializedName

class FilesBoxModel(@SerializedName("download_files") val files:List<FileModel>)

/*
 * Gson model for one JSON object: id and image URL are read directly, while title, content and
 * meta_box are parsed as nested models.
 */
package org.ixtatec.naperone.internet.data

import com.google.gson.annotations.SerializedName

class ModModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val titleModel: TitleModel,
    @SerializedName("content") val descriptionModel: DescriptionModel,
    @SerializedName("jetpack_featured_media_url") val imageUrl: String,
    @SerializedName("meta_box") val filesBoxModel: FilesBoxModel
)

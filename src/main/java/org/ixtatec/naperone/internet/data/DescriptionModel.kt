/*
 * Gson model that maps a JSON object's "rendered" field to description.
 */
package org.ixtatec.naperone.internet.data

import com.google.gson.annotations.SerializedName

class DescriptionModel(@SerializedName("rendered") val description:String)

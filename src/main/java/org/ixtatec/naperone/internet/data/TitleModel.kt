/*
 * Gson model that maps a JSON object's "rendered" field to title.
 */
package org.ixtatec.naperone.internet.data

import com.google.gson.annotations.SerializedName

class TitleModel(@SerializedName("rendered") val title:String)

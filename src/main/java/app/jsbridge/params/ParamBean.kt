/*
 * Wraps a nullable string read from JSON key pasteString, nested inside JsCopyTextParams.
 */
package app.jsbridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamBean(
  @SerializedName("pasteString") val mPasteString: String? = null
) : Serializable

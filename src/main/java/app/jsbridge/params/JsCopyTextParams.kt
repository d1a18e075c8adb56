/*
 * Maps JSON keys param and callback to a nested ParamBean and a callback string, both nullable.
 */
package app.jsbridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JsCopyTextParams(
  @SerializedName("param") val mParam: ParamBean? = null,
  @SerializedName("callback") val mCallback: String? = null
) : Serializable

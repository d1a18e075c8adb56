/*
 * Pairs a type string with a nested JsInteractData payload under JSON keys type and data.
 */
package app.jsbridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitDataParams(
  @SerializedName("type") val type: String? = null,
  @SerializedName("data") val data: JsInteractData? = null
):Serializable

/*
 * Serializable payload of a token and a record source, both nullable strings under same-named JSON
 * keys.
 */
package app.jsbridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JsInteractData(
  @SerializedName("token")
  val token: String? = null,
  @SerializedName("recordSource")
  val recordSource: String? = null
) : Serializable

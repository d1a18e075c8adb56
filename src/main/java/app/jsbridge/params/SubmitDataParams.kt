package app.jsbridge.params

import annotation.c_2
import java.io.Serializable

/**
 * Both fields nullable; "data" holds a JsInteractData object, not a string.
 */
data class SubmitDataParams(
  @c_2("type") val type: String? = null,
  @c_2("data") val data: JsInteractData? = null
):Serializable

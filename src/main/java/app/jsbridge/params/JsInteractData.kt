package app.jsbridge.params

import annotation.c_2
import java.io.Serializable

/**
 * Nested under "data" in SubmitDataParams; both fields may be null.
 */
data class JsInteractData(
  @c_2("token")
  val token: String? = null,
  @c_2("recordSource")
  val recordSource: String? = null
) : Serializable

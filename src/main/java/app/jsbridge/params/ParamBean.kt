package app.jsbridge.params

import annotation.c_2
import java.io.Serializable

/**
 * Payload of JsCopyTextParams.mParam, under JSON key "pasteString"; may be null.
 */
data class ParamBean(
  @c_2("pasteString") val mPasteString: String? = null
) : Serializable

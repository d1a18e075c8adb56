package app.jsbridge.params

import annotation.c_2
import java.io.Serializable

/**
 * The paste string sits nested in ParamBean under the "param" key.
 */
data class JsCopyTextParams(
  @c_2("param") val mParam: ParamBean? = null,
  @c_2("callback") val mCallback: String? = null
) : Serializable

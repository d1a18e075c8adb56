package app.jsbridge.params

import annotation.c_2
import java.io.Serializable

/**
 * Nullable despite the false default, so callers must handle null.
 */
data class ForceBackParams(
  @c_2("enable")
  val enable: Boolean? = false
) : Serializable{

}

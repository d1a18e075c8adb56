/*
 * Serializable bridge parameter holding a nullable enable flag from JSON key enable.
 */
package app.jsbridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ForceBackParams(
  @SerializedName("enable")
  val enable: Boolean? = false
) : Serializable{

}

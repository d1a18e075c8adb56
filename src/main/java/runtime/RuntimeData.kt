/*
 * Serializable record of a user ID, a uniqId and a data string, each mapped to a fixed JSON key.
 */
package runtime

import annotation.JsonField
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RuntimeData(@JsonField @SerializedName("userId") val userId: String, @JsonField @SerializedName("uniqId") val uniqId: String,
                       @JsonField @SerializedName("data") val data: String): Serializable

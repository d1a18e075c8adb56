/*
 * Serializable data holder whose four nullable fields Gson maps to and from JSON keys with the
 * same names as the properties.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShoppingInfo(
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("photoId")
    val photoId: String?,
    @SerializedName("cursor")
    val cursor: Int?,
    @SerializedName("operationSource")
    val operationSource: String?
) : Serializable {
    /**
     * Prints all four fields in declaration order.
     */
    override fun toString(): String {
        return "ShoppingInfo(tag=$tag, photoId=$photoId, cursor=$cursor, operationSource=$operationSource)"
    }
}

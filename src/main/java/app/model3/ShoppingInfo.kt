package app.model3

import annotation.c_2
import java.io.Serializable

/**
 * All fields are nullable, so readers must expect any of them to be absent.
 */
data class ShoppingInfo(
    @c_2("tag")
    val tag: String?,
    @c_2("photoId")
    val photoId: String?,
    @c_2("cursor")
    val cursor: Int?,
    @c_2("operationSource")
    val operationSource: String?
) : Serializable {
    override fun toString(): String {
        return "ShoppingInfo(tag=$tag, photoId=$photoId, cursor=$cursor, operationSource=$operationSource)"
    }
}

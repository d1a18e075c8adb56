/*
 * Mutable Serializable parameters mapped by Gson, with defaults of count 0, an empty country code
 * and telLen 11.
 */
package fission.util

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class BusinessMessageParams(
    @c_2("count")
    var count: Int = 0,
    @c_2("countryCode")
    var countryCode: String? = "",
    @c_2("telLen")
    var telLen: Int = 11
) : Serializable {
    override fun toString(): String {
        return "SendBusinessMessageParams(count=$count, countryCode=$countryCode, telLen=$telLen)"
    }
}

/*
 * Gson-serializable replacement target holding a host, a path, a raw JSON query object and an
 * optional nested fragment of the same type, so fragments can nest recursively.
 */
package dalrivik

import com.google.gson.JsonObject as k_2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DalriVikReplaceData(
    @SerializedName("query")
    var query: k_2? = null,
    @SerializedName("fragment")
    val fragment: DalriVikReplaceData? = null,

    @SerializedName("host")
    val host: String? = null,
    @SerializedName("path")
    val path: String? = null
) : Serializable

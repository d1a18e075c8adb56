package dalrivik

import com.google.gson.k_2

import ed.c_2

import java.io.Serializable

/**
 * Query stays mutable while the rest is fixed after construction; fragment nests another instance
 * of this class, so replacements can recurse.
 */
data class DalriVikReplaceData(
    @c_2("query")
    var query: k_2? = null,
    @c_2("fragment")
    val fragment: DalriVikReplaceData? = null,

    @c_2("host")
    val host: String? = null,
    @c_2("path")
    val path: String? = null
) : Serializable

/*
 * Maps a JSON tag with name, uri, type and check keys. The uri key fills path, and check stays
 * mutable.
 */
package com.velbeno.gifshow.entity

import com.google.gson.annotations.SerializedName

data class SearchSecondTag(
        @SerializedName("name")
        val name: String,
        @SerializedName("uri")
        val path: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("check")
        var check: Boolean

) {
}

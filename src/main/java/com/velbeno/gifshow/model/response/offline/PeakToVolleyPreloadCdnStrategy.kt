/*
 * Gson-mapped, Serializable pair of an action string and an int value, with equality based on
 * both. Two instances are equal when their actions match (two nulls count as a match) and their
 * values match. hashCode combines the same two fields, so it stays consistent with equals.
 */
package com.velbeno.gifshow.model.response.offline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PeakToVolleyPreloadCdnStrategy : Serializable {
    @SerializedName("action")
    @JvmField
    var action: String? = null

    @SerializedName("value")
    @JvmField
    var value: Int = 0

    override fun toString(): String {
        return "action=$action,value=$value"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val that = o as PeakToVolleyPreloadCdnStrategy?

        if (if (action != null) action != that!!.action else that!!.action != null) {
            return false
        }
        return value == that.value
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        // For example, action "a" (hash 97) and value 5 give 31 * 97 + 5 = 3012. A null action
        // contributes 0.
        result = 31 * result + value
        return result
    }
}

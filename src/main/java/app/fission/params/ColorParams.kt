/*
 * Holds one colour string, which Gson serializes under the key colorString.
 */
package app.fission.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorParams(
    @SerializedName("colorString")
    val colorString: String
) : Serializable {

    override fun toString(): String {
        return "Params(colorString=$colorString)"
    }
}

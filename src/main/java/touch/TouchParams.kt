/*
 * Holds the single flag read from the touch bridge command's JSON argument.
 */
package touch

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TouchParams(
    @SerializedName("interceptTouchEvent")
    val interceptTouchEvent: Boolean = false
): Serializable {
    override fun toString(): String = "Params(interceptTouchEvent=$interceptTouchEvent)"
}

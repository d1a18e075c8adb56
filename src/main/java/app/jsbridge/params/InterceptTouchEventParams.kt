/*
 * Serializable bridge parameter mapping JSON key interceptTouchEvent to a flag defaulting to
 * false.
 */
package app.jsbridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InterceptTouchEventParams(
  @SerializedName("interceptTouchEvent")
  val interceptTouchEvent: Boolean = false
) : Serializable

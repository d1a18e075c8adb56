package app.jsbridge.params

import annotation.c_2
import java.io.Serializable

/**
 * Bridge payload under JSON key "interceptTouchEvent"; defaults to false.
 */
data class InterceptTouchEventParams(
  @c_2("interceptTouchEvent")
  val interceptTouchEvent: Boolean = false
) : Serializable

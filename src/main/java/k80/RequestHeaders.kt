package k80

import okhttp3.Request

/** A copy of this request with the header [name] set to [value] (replacing any earlier value). */
fun Request.withHeader(name: String, value: Any): Request = newBuilder().header(name, value.toString()).build()

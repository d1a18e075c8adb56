package v5

/** The number this text holds, or [default] when it holds none. */
fun String.toIntOrDefault(default: Int): Int = toIntOrNull() ?: default

package util

import app.format.parseDateToMillis

/** The server date ("yyyy-MM-dd'T'HH:mm:ss'Z'") as epoch millis, or [default] when it is null, empty or unreadable. */
fun String?.parseDateToMillisOrDefault(default: Long = 0L): Long = this?.parseDateToMillis() ?: default

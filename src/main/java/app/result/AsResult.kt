package app.result

/** A value already loaded, as a successful [Result]. */
fun <T> T.asResult(): Result<T> = Result.success(this)

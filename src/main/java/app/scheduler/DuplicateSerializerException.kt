/*
 * Raised when a class gets a second, different contextual serializer; callers can catch it as
 * IllegalArgumentException.
 */
package app.scheduler

internal class DuplicateSerializerException(
    msg: String,
) : java.lang.IllegalArgumentException(msg)

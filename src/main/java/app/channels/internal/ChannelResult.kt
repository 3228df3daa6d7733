package app.channels.internal

/**
 * Result of a channel operation: a value, a failure, or a closure with its cause.
 */
@JvmInline
internal value class ChannelResult<out T> private constructor(private val value: Any?) {

    /**
     * Two closed results are equal when their causes are equal. A null cause hashes to 0.
     */
    internal class ClosedResult(@JvmField val cause: Throwable?) : FailedResult() {
        override fun equals(other: Any?): Boolean = other is ClosedResult && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    /**
     * Open so that ClosedResult also counts as a failure, making isSuccess false for a closed
     * channel.
     */
    internal open class FailedResult {
        override fun toString(): String = "Failed"
    }

    companion object {
        /**
         * success(null) is a success, yet getOrNull returns null for it just as it does for a
         * failure. Check isSuccess to tell the two apart.
         */
        fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        /**
         * All plain failures share one instance, so failed() never allocates.
         */
        fun <E> failed(): ChannelResult<E> = ChannelResult(failed)

        fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(ClosedResult(cause))

        private val failed = FailedResult()
    }

    /**
     * `true` if this result holds a value.
     */
    val isSuccess: Boolean get() = value !is FailedResult

    /**
     * `true` if the channel was closed.
     */
    val isClosed: Boolean get() = value is ClosedResult

    /**
     * Returns the encapsulated value if this is a [success][ChannelResult.isSuccess],
     * or `null` otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (value is FailedResult) null else value as T

    /**
     * Returns the cause of closure if this result is closed,
     * or `null` otherwise.
     */
    fun exceptionOrNull(): Throwable? = (value as? ClosedResult)?.cause

    override fun toString(): String =
        when (value) {
            is ClosedResult -> value.toString() // "Closed(...)"
            else -> "Value($value)"
        }
}

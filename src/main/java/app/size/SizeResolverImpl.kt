package app.size

import coil3.size.Size
import coil3.size.SizeResolver

/**
 * A [SizeResolver] that always returns a constant size.
 *
 * @property size The size to resolve.
 */
class SizeResolverImpl(
    private val size: Size
) : SizeResolver {

    override suspend fun size() = size

    /**
     * Equality and hash both depend only on size, so two resolvers for the same size compare and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SizeResolverImpl) {
            return false
        }

        if (size != other.size) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}

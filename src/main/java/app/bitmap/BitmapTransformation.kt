package app.bitmap

import android.graphics.Bitmap
import app.size.Size

public abstract class BitmapTransformation {

    /**
     * Key identifying this [BitmapTransformation]. Two transformations with the same key are considered equal.
     */
    public abstract val cacheKey: String

    public abstract suspend fun transform(bitmap: Bitmap, size: Size): Bitmap

    /**
     * Equality depends only on cacheKey, so instances of different subclasses with the same key
     * compare equal.
     */
    override fun equals(other: Any?) = this === other || other is BitmapTransformation && cacheKey == other.cacheKey

    /**
     * Hashes the same key that equals compares, keeping the two consistent.
     */
    override fun hashCode() = cacheKey.hashCode()

    override fun toString() = "${this::class.simpleName}(cacheKey=$cacheKey)"
}

package app.image.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** The bytes the bitmap's pixels take in memory. */
fun Bitmap.sizeInBytes(): Long = allocationByteCount.toLong()

/** A bitmap drawable's own pixel width, else the drawable's intrinsic width (-1 when it has none). */
fun Drawable.getWidth(): Int = (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth

/** A bitmap drawable's own pixel height, else the drawable's intrinsic height (-1 when it has none). */
fun Drawable.getHeight(): Int = (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight

package app.size

import coil3.size.Dimension

/** Create a size in pixels. */
fun sizeOf(width: Int, height: Int) = Size(Dimension(width), Dimension(height))

/** Whether this is [Size.UNSPECIFIED]. */
fun Size.isUnspecified(): Boolean = this == Size.UNSPECIFIED

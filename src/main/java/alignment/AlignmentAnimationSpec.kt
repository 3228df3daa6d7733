package alignment

import androidx.compose.animation.core.FiniteAnimationSpec

/**
 * The spec that an AnimatedAlignment animates its slot's move with, as a fraction of the way
 * from one alignment to the other.
 */
internal typealias AlignmentAnimationSpec = FiniteAnimationSpec<Float>

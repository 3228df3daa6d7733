/*
 * Sealed base for slot alignments that carry an optional animation spec.
 */
package alignment

internal sealed class AnimatedAlignment(val animationSpec: AlignmentAnimationSpec?)

/*
 * AnimatedAlignment holding mutable collapsed and expanded alignments plus the inherited optional
 * animation spec.
 */
package alignment

import androidx.compose.ui.Alignment

internal class ExpandableAlignment(
    var whenCollapsed: Alignment,
    var whenExpanded: Alignment,
    animationSpec: AlignmentAnimationSpec?
) : AnimatedAlignment(animationSpec)

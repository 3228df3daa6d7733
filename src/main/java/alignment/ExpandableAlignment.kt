package alignment

import app.coroutine.c_2

/**
 * Both alignments are vars, so they can be replaced after creation.
 */
internal class ExpandableAlignment(
    var whenCollapsed: c_2,
    var whenExpanded: c_2,
    animationSpec: AlignmentAnimationSpec?
) : AnimatedAlignment(animationSpec)

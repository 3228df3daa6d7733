/*
 * Applies a fixed set of ConstraintLayout links to a Compose constrain scope, so it can be passed
 * as a constrainAs block.
 */
package pelvetec

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Fills the horizontal space between two siblings and spans the parent vertically. */
internal class BetweenSiblingsConstraints(
    private val previous: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Start follows previous's end and end precedes next's start, so the two references bound
        // the width.
        scope.start.linkTo(previous.end)
        scope.end.linkTo(next.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints sizes the width to the gap between previous and next; without it the
        // content keeps its own width and is centred in that gap.
        scope.width = Dimension.fillToConstraints
    }
}

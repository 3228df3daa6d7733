package pelvetec

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the start edge to the parent's start and spans the parent vertically. */
internal object StartAlignedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With only start linked horizontally, the width stays the child's wrapped width.
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

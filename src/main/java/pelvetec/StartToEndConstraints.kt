package pelvetec

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the start edge to the parent's start and spans the parent vertically. */
internal object StartToEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No end link and no width set, so the child keeps its wrapped width.
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

package pelvetec

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the end edge to the parent's end and spans the parent vertically. */
internal object EndAlignedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the end is linked, so the child's width stays wrapped.
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

package pelvetec

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the end edge to the parent's end and spans the parent vertically. */
internal object EndAlignedLayoutConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both top and bottom are linked, so a shorter child centers vertically.
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

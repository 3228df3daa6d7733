package pelvetec

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the end edge to the parent's end and spans the parent vertically. */
internal object EndToStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the end is linked, so the child keeps its own wrapped width.
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

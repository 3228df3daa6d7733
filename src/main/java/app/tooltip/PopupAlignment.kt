/*
 * Closed set of popup placements, each tagged with one vertical and one horizontal marker
 * interface.
 */
package app.tooltip

sealed class PopupAlignment {
    sealed interface Top

    sealed interface Bottom

    sealed interface Start

    sealed interface End

    data object TopStart : PopupAlignment(), Top, Start

    data object BottomStart : PopupAlignment(), Bottom, Start

    data object BottomEnd : PopupAlignment(), Bottom, End
}

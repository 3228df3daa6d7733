package app.tooltip

/**
 * Each case implements one vertical and one horizontal marker, so callers can require just a side.
 */
sealed class PopupAlignment {
    data object TopStart : PopupAlignment(), TopPopupAlignment, StartPopupAlignment

    data object BottomStart : PopupAlignment(), BottomPopupAlignment, StartPopupAlignment

    data object BottomEnd : PopupAlignment(), BottomPopupAlignment, EndPopupAlignment
}

package toolbaritem

/** The items of the bonus screen's top bar, drawn in list order after the title. */
sealed class ToolbarItem {

    /** The bar's own content (title and back button) with no extra action. */
    class Default : ToolbarItem()

    /** The filter action; a dot marks it while a filter is applied. */
    class Filter(val isFilterApplied: Boolean = false, val onClick: () -> Unit = {}) : ToolbarItem()

    /** The bonus history action. */
    class History(val onClick: () -> Unit = {}) : ToolbarItem()
}

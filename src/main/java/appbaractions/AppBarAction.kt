package appbaractions

/**
 * The buttons a top bar can show beside its title.
 */
sealed class AppBarAction {
    /** The player's balance; shown without a click action. */
    class Balance : AppBarAction()

    /** Opens the navigation menu. */
    data class Nav(val onClick: () -> Unit = {}) : AppBarAction()

    /** A text button, such as the guest's join button. */
    data class TextButton(val text: String, val onClick: () -> Unit = {}) : AppBarAction()

    /** Goes back to the home screen. */
    data class Home(val onClick: () -> Unit = {}) : AppBarAction()

    /** Opens the list of items, such as the game list. */
    data class ItemList(val onClick: () -> Unit = {}) : AppBarAction()
}

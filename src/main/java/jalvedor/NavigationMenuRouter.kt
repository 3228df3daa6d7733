package jalvedor

/**
 * What the compose menus ask of the activity that hosts them: open the profile tab or the bet slip.
 */
interface NavigationMenuRouter {
    fun openProfileTab()

    fun openJalveDorScreen(initialState: Int = -1)
}

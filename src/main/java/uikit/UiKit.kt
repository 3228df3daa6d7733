package uikit

/**
 * The app's design system: hands out the shared components that screens draw with.
 */
class UiKit private constructor() {
    private val appBar = AppBar()

    fun appBar(): AppBar = appBar

    companion object {
        private val instance = UiKit()

        fun get(): UiKit = instance
    }
}

package app.ui.edgetoedge

/**
 * The colours of one system bar: [scrim] when the bar is light, [darkScrim] when it is dark.
 */
class SystemBarStyling(private val scrim: Int, private val darkScrim: Int) {

    fun getColor(isDark: Boolean): Int = if (isDark) darkScrim else scrim

    fun getScrimColor(): Int = scrim
}

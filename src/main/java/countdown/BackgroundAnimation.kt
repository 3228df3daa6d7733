/*
 * Lists the countdown background animations, each tied to an optional file name.
 */
package countdown

enum class BackgroundAnimation(val fileName: String?) {
    Default(null),
    Blue("background_blue.json"),
    ColorFul("background_colorful.json");

    companion object {
        /**
         * A null file name matches Default, and any unknown name also falls back to Default.
         */
        fun fromFileName(fileName: String?): BackgroundAnimation {
            return entries.firstOrNull { it.fileName == fileName } ?: Default
        }
    }
}

package language

/**
 * Which of a game's titles and images a layout shows: the standard, the horizontal or the vertical
 * one.
 */
enum class LanguageCode {
    STANDARD,
    HORIZONTAL,
    VERTICAL,
}

package app.command

/**
 * Kind of sport tree asked for with GetTree; the ordinal is what is sent.
 */
enum class TreeType {
    Prematch,
    Live
}

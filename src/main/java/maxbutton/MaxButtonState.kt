package maxbutton

/**
 * What the bet slip's max button offers: nothing, the maximum stake, or the whole balance.
 */
enum class MaxButtonState {
    NONE,
    MAX,
    ALL_IN,
}

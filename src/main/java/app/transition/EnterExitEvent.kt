package app.transition

/**
 * Wraps the name of the event that triggered a transition, either [Enter] or [Exit].
 */
@JvmInline
internal value class EnterExitEvent private constructor(val value: String) {
    override fun toString(): String = value

    /**
     * The private constructor makes Enter and Exit the only possible values.
     */
    companion object {
        val Enter = EnterExitEvent("Enter")
        val Exit = EnterExitEvent("Exit")
    }
}

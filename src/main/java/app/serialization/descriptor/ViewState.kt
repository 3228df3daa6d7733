package app.serialization.descriptor

sealed class ViewState {
    object Idle: ViewState()
    object Failed: ViewState()

    // States are told apart by their class name
    override fun hashCode(): Int = toString().hashCode()

    /**
     * Every state is a named object, so simpleName is never null here, and hashCode follows the
     * class name.
     */
    override fun toString(): String = this::class.simpleName!!
}

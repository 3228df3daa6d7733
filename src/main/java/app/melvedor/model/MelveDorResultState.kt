package app.melvedor.model

/**
 * Where a placed bet stands: nothing yet, started, waiting to proceed, placed or failed.
 */
enum class MelveDorResultState {
    NONE,
    INIT,
    PROCEED,
    SUCCESS,
    ERROR,
}

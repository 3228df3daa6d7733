package app.config

/** What a UI template sets for its buttons: whether they are on. */
interface ButtonConfig {
    val enabled: Boolean
}

package state

/**
 * Where a sign-in stands; None when no sign-in is under way.
 */
enum class AuthState {
    None,
}

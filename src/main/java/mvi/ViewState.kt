package mvi

/**
 * The state that an MviViewModel holds and its screen renders.
 */
interface ViewState

package mvi

/**
 * An action that a screen dispatches to its MviViewModel.
 */
interface Action

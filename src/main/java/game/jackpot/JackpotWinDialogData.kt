/*
 * Immutable value holding a jackpot dialog's win flag, name and amount.
 */
package game.jackpot

data class JackpotWinDialogData(val isWin: Boolean, val name: String, val amount: Double)

package sheet

/**
 * A page shown inside the bet slip bottom sheet that reacts when the sheet opens or closes.
 */
interface BetSlipSheet {
    fun onSheetStateChanged(isOpen: Boolean)
}

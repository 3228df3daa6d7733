package sheet

import listeners.KeyboardVisibilityListener

/**
 * A page shown inside the bet slip bottom sheet that reacts when the soft keyboard over the sheet
 * opens or closes; the host activity registers it as its keyboard listener.
 */
interface BetSlipSheet : KeyboardVisibilityListener {
    fun onSheetStateChanged(isOpen: Boolean)

    override fun onVisibilityChanged(isOpen: Boolean) = onSheetStateChanged(isOpen)
}

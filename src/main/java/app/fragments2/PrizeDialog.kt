/*
 * Shows a win message built from one translated template. The template's placeholders are filled
 * with the amount or the prize, plus a label picked by the type code. setPrizeDetails only stores
 * the values. The text is built once, in onViewCreated, so the details must be set before the view
 * is created, and later calls do not change the text on screen. Tapping the title closes the
 * dialog.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.fragment.BaseBindingDialogFragment
import app.databinding.DialogTournamentYouWinBinding
import app.util4.fillPlaceholders
import com.selvetia.data.prefs.TranslationsPrefService

class PrizeDialog : BaseBindingDialogFragment<DialogTournamentYouWinBinding>() {

    private var amount: String? = null
    private var prize: String? = null
    private var type: Int? = null

    companion object {
        fun newInstance() = PrizeDialog()
    }

    /**
     * Takes a View so it fits View.OnClickListener and can be passed as a method reference on the
     * title.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val newBinding = DialogTournamentYouWinBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Type 1 uses the amount and the real-money label. Type 2 uses the prize and the gift
            // label. Any other value, null included, falls back to the amount and the free-bet
            // label. For example, setPrizeDetails("5", "x", 3) shows "5" with the free-bet label.
            val text = when(this.type) {
                1 -> TranslationsPrefService.sportTranslations.tournamentWayToWin01.fillPlaceholders(
                        this.amount,
                        TranslationsPrefService.sportTranslations.tournamentRealMoney
                    )
                2 -> TranslationsPrefService.sportTranslations.tournamentWayToWin01.fillPlaceholders(
                        this.prize,
                        TranslationsPrefService.sportTranslations.tournamentGift
                    )
                else -> TranslationsPrefService.sportTranslations.tournamentWayToWin01.fillPlaceholders(
                        this.amount,
                        TranslationsPrefService.sportTranslations.tournamentFreeBet
                    )
            }
            it.amountText.text = text
            // The title text doubles as the close control.
            it.titleText.setOnClickListener(this::onCloseClicked)
        }
    }

    /** Shows the dialog on [fragmentManager], tagged with its class name. */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, PrizeDialog::class.java.simpleName)
    }

    /**
     * Only stores the values. It has to be called before the dialog's view is created for them to
     * appear.
     */
    fun setPrizeDetails(amount: String?, prize: String?, type: Int?) {
        this.amount = amount
        this.prize = prize
        this.type = type
    }
}

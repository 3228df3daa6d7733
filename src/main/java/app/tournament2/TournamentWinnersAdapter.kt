/*
 * Shows tournament winners from a list fixed at construction. Each row shows either the gift's
 * image and name or the floored prize amount in the tournament currency, plus the win date and a
 * daily or final label. The currency string is handed to every holder, and the untyped bind from
 * BindableViewHolder forwards to the typed one through a cast.
 */
package app.tournament2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.BindableViewHolder
import app.common.CurrencySymbols
import app.databinding.SportTournamentsWinningsBinding
import app.util4.formatFlooredWithUnit
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentWinnersResponse
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.ViewUtils
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The list and currency are set only here, so showing different winners takes a new adapter.
 */
class TournamentWinnersAdapter(
    private val mWinnerList: List<SportTournamentWinnersResponse>,
    private val mCurrency: String
) : RecyclerView.Adapter<TournamentWinnersAdapter.WinnersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnersViewHolder {
        return WinnersViewHolder(
            SportTournamentsWinningsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            mCurrency
        )
    }

    override fun onBindViewHolder(holder: WinnersViewHolder, position: Int) {
        // Casting to the nullable type lets the typed bind's null check handle the element.
        holder.bind(mWinnerList[position] as SportTournamentWinnersResponse?)
    }

    override fun getItemCount(): Int {
        return mWinnerList.size
    }

    class WinnersViewHolder(
        private val binding: SportTournamentsWinningsBinding,
        private val mCurrency: String
    ) : BindableViewHolder(binding.root) {

        fun bind(response: SportTournamentWinnersResponse?) {
            // A null response leaves every view in the row untouched.
            if (response != null) {
                if (response.giftImageString != null) {
                    binding.iconView.visibility = View.VISIBLE
                    // The gift image is decoded from its string on every bind, on the thread that
                    // binds the row.
                    binding.iconView.setImageBitmap(ViewUtils.decodeScaledBitmap(response.giftImageString))
                    binding.placeText.text = response.giftName
                } else {
                    // no gift: show the prize amount in the tournament currency
                    binding.iconView.visibility = View.GONE
                    // The amount is formatted by formatFlooredWithUnit, using the unit that
                    // currencyCodeFor returns for the adapter's currency string.
                    binding.placeText.text = response.amount.formatFlooredWithUnit(
                        CurrencySymbols.currencyCodeFor(mCurrency)
                    )
                }
                binding.titleText.text = DateTimeUtils.formatIsoDayMonth(response.date, true)
                // fundType 1 marks a daily win; every other value, not just one specific code,
                // gets the final-winner label.
                if (response.fundType == 1) {
                    binding.prizeText.text =
                        TranslationsPrefService.sportTranslations.tournamentDailyWinner
                } else {
                    binding.prizeText.text =
                        TranslationsPrefService.sportTranslations.mivoLiaFinalWinner
                }
            }
        }

        override fun bind(o: Any) {
            // A value of any other type throws ClassCastException here.
            bind(o as SportTournamentWinnersResponse?)
        }
    }
}

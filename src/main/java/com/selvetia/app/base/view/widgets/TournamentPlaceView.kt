/*
 * Renders one leaderboard place, first or second, of a daily or monthly sport tournament. bindData
 * picks a player record using the isDaily and isFirstPlayer flags. It then fills place, caption,
 * hint and note, and switches to accent colors when that record carries a me entry. A missing
 * player gets placeholder text; null data leaves the views unchanged.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.TournamentPlaceViewBinding
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import app.theme.ThemeWrapper
import app.util4.formatGroupedMaxTwo
import com.selvetia.data.prefs.TranslationsPrefService

class TournamentPlaceView : LinearLayout {

    /**
     * Every constructor sets this through initBinding, so it is non-null once construction
     * completes.
     */
    private var binding: TournamentPlaceViewBinding? = null

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initBinding(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }

    /**
     * Colors all five text views together: accent for the current user's entry, the default text
     * color otherwise.
     */
    private fun TournamentPlaceViewBinding.applyTextColors(isMe: Boolean) {
        if (isMe) {
            placeValue.setTextColor(ThemeWrapper.sportColors.accentColor)
            placeCaption.setTextColor(ThemeWrapper.sportColors.accentColor)
            placeName.setTextColor(ThemeWrapper.sportColors.accentColor)
            placeHint.setTextColor(ThemeWrapper.sportColors.accentColor)
            placeNote.setTextColor(ThemeWrapper.sportColors.accentColor)
        } else {
            placeValue.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
            placeCaption.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
            placeName.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
            placeHint.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
            placeNote.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
        }
    }

    fun initBinding(context: Context) {
        binding = TournamentPlaceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(isDaily: Boolean, data: SportTournamentMainCurrentData?, isFirstPlayer: Boolean) {

        data?.generateData()
        binding?.let { binding ->

            data?.let {

                // Example: isDaily false with isFirstPlayer false ends on monthlySecondPlayer;
                // isDaily true with isFirstPlayer true keeps dailyFirstPlayer.
                var player =
                    if (isDaily) it.dailyFirstPlayer else it.monthlyFirstPlayer

                if (!isFirstPlayer)
                    player =
                        if (isDaily) it.dailySecondPlayer else it.monthlySecondPlayer


                player?.let {

                    binding.placeValue.text = it.place.toString()


                    if (isFirstPlayer) {

                        // Inside this block "it" is the player record, so me, winners and balance
                        // below are read from the player, not from data.
                        binding.applyTextColors(it.me != null)

                        // With a me entry, the caption is the translated "me" label plus a
                        // trailing space, and the hint shows that user id, or 0 when the id is
                        // null.
                        if (it.me != null) {

                            binding.placeName.isVisible = true
                            binding.placeCaption.text = String.format(
                                "%s ",
                                TranslationsPrefService.sportTranslations.tournamentMe
                            )
                            binding.placeHint.isVisible = true
                            binding.placeHint.text =
                                "${it.me?.userId ?: 0}"
                        } else {

                            // Without a me entry, the hint shows the first winner's user id, or
                            // empty text when winners is null or empty.
                            binding.placeCaption.text =
                                TranslationsPrefService.sportTranslations.tournamentTop
                            binding.placeHint.isVisible = true
                            binding.placeHint.text =
                                "${
                                    it.winners?.firstOrNull()?.userId ?: ""
                                }"

                        }

                    } else {

                        // True when any winner has isMe set; a null winner or null isMe counts as
                        // false. Example: winners [isMe=false, isMe=true] gives true.
                        val hasMe = it.winners?.firstOrNull { prize -> prize?.isMe ?: false } != null

                        binding.applyTextColors(it.me != null)

                        if (it.me != null) {

                            binding.placeName.isVisible = true
                            binding.placeCaption.text = String.format(
                                "%s ",
                                TranslationsPrefService.sportTranslations.tournamentMe
                            )
                        } else if (!hasMe) {

                            binding.placeCaption.text =
                                TranslationsPrefService.sportTranslations.tournamentSecond
                        } else {

                            // Reached when some winner is flagged isMe but the player has no me
                            // entry.
                            binding.placeCaption.visibility = View.GONE
                        }

                        binding.placeHint.isVisible = true
                        // A null or empty winners list clears the hint, whatever the me entry
                        // holds.
                        if (!it.winners.isNullOrEmpty()) {

                            if (it.me != null) {
                                binding.placeHint.text =
                                    "${it.me?.userId ?: 0}"
                            } else {

                                binding.placeHint.text =
                                    "${it.winners?.firstOrNull()?.userId ?: ""}"
                            }
                        } else {
                            binding.placeHint.text = ""
                        }
                    }

                    binding.placeNote.text = it.balance.formatGroupedMaxTwo()

                } ?: run {

                    // No player record: show the fixed place 1 or 2 with a dash caption and clear
                    // the remaining texts.
                    if (isFirstPlayer) {
                        binding.placeValue.text = "1"
                        binding.placeCaption.text = "-"
                    } else {
                        binding.placeValue.text = "2"
                        binding.placeCaption.text = "-"
                    }

                    binding.placeHint.text = ""
                    binding.placeNote.text = ""
                    binding.placeName.text = ""
                }
            }
        }

        // Runs even when data or the player is null, flushing pending binding updates right away.
        binding?.executePendingBindings()
    }
}

/*
 * Shows one leaderboard row: the first- or second-place entry of the daily or monthly ranking in a
 * MivoLiaLeaderboardResponse. Every constructor inflates TournamentPlaceViewBinding into this
 * layout. bindData then picks the player result and writes the place number, caption, hint and
 * points note. It colours all five text views through applyWinnerColors, depending on whether
 * imInWinnerList() finds an entry. When the chosen result is missing, fixed placeholders are shown
 * instead.
 */
package com.selvetia.app.application.mivolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.databinding.TournamentPlaceViewBinding

import app.theme.ThemeWrapper

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.data.prefs.TranslationsPrefService

class MivoLiaPlaceView : LinearLayout {

    /**
     * Stays null until initBinding runs, and each constructor calls it; while it is null, bindData
     * touches no views.
     */
    private var binding: TournamentPlaceViewBinding? = null

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding(context)
    }

    /**
     * The current user's row gets the theme highlight colour and any other row the normal text
     * colour, always on the same five views, so a reused view never keeps the colour of an earlier
     * bind.
     */
    private fun applyWinnerColors(binding: TournamentPlaceViewBinding, isMe: Boolean) {
        val itemColors = ThemeWrapper.sportColors
        if (isMe) {
        binding.placeValue.setTextColor(itemColors.highlightColor())
        binding.placeCaption.setTextColor(itemColors.highlightColor())
            binding.placeName.setTextColor(itemColors.highlightColor())
        binding.placeHint.setTextColor(itemColors.highlightColor())
            binding.placeNote.setTextColor(itemColors.highlightColor())
        } else {
            binding.placeValue.setTextColor(itemColors.textColor)
            binding.placeCaption.setTextColor(itemColors.textColor)
            binding.placeName.setTextColor(itemColors.textColor)
            binding.placeHint.setTextColor(itemColors.textColor)
            binding.placeNote.setTextColor(itemColors.textColor)
        }
    }

    /**
     * Inflates with attachToParent true, so the layout's views become children of this
     * LinearLayout; a second call would add another copy of the layout.
     */
    fun initBinding(context: Context) {
        binding = TournamentPlaceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(isDaily: Boolean, data: MivoLiaLeaderboardResponse?, isFirstPlayer: Boolean) {
        // generateData() runs on the response before any of its player fields are read below.
        data?.generateData()

        // When data is null, no text or colour is touched and only executePendingBindings() runs on the binding.
        binding?.let { viewBinding ->
            if (data != null) {
                // Two flags pick one of four slots, e.g. isDaily=false with isFirstPlayer=true
                // reads monthlyFirstPlayer.
                val playerResult = when {
                    isDaily -> if (isFirstPlayer) {
                        data.dailyFirstPlayer
                    } else {
                        data.dailySecondPlayer
                    }

                    else -> if (isFirstPlayer) {
                        data.monthlyFirstPlayer
                    } else {
                        data.monthlySecondPlayer
                    }
                }

                if (playerResult != null) {
                    // The user counts as a winner of this result when imInWinnerList() returns an
                    // entry; that entry's userId is what the hint shows for the user below.
                    val isMe = playerResult.imInWinnerList() != null
                    viewBinding.placeValue.text = playerResult.place.toString()

                    if (isFirstPlayer) {
                        applyWinnerColors(viewBinding, isMe)

                        if (isMe) {
                            viewBinding.placeName.visibility = View.VISIBLE
                            // The translated tournamentMe caption gets a trailing space from the
                            // "%s " pattern.
                            viewBinding.placeCaption.text = String.format(
                                "%s ",
                                TranslationsPrefService.sportTranslations.tournamentMe
                            )
                            viewBinding.placeHint.visibility = View.VISIBLE
                            // If that entry has no userId, the hint falls back to the text "0".
                            viewBinding.placeHint.text = playerResult.imInWinnerList()?.userId ?: 0.toString()
                        } else {
                            viewBinding.placeCaption.text =
                                TranslationsPrefService.sportTranslations.tournamentTop
                            viewBinding.placeHint.visibility = View.VISIBLE
                            // Shows the first winner's userId; with no winners the text is set to
                            // null, which a TextView shows as empty.
                            viewBinding.placeHint.text = playerResult.winners?.firstOrNull()?.userId
                        }
                    } else {
                        applyWinnerColors(viewBinding, isMe)

                        if (isMe) {
                            viewBinding.placeName.visibility = View.VISIBLE
                            viewBinding.placeCaption.text = String.format(
                                "%s ",
                                TranslationsPrefService.sportTranslations.tournamentMe
                            )
                        } else if (isMe.not()) {
                            // Even when imInWinnerList() finds nothing, a winner flagged
                            // isCurrentUser hides the caption instead of showing the second-place
                            // label.
                            val meWinner = playerResult.winners?.firstOrNull { it.isCurrentUser }
                            if (meWinner == null) {
                                viewBinding.placeCaption.text =
                                    TranslationsPrefService.sportTranslations.tournamentSecond
                            } else {
                                viewBinding.placeCaption.visibility = View.GONE
                            }
                        } else {
                            viewBinding.placeCaption.visibility = View.GONE
                        }
                        viewBinding.placeHint.visibility = View.VISIBLE
                        // Null or empty winners clear the hint; otherwise the entry from
                        // imInWinnerList() is preferred, then the first winner's userId, then an
                        // empty string.
                        if (playerResult.winners.isNullOrEmpty()) {
                            viewBinding.placeHint.text = ""
                        } else {
                            viewBinding.placeHint.text = if (playerResult.imInWinnerList() != null) {
                                playerResult.imInWinnerList()?.userId ?: 0.toString()
                            } else {
                                playerResult.winners?.firstOrNull()?.userId ?: ""
                            }
                        }
                    }
                    // The points text is written for both the first and the second slot.
                    viewBinding.placeNote.text = playerResult.mivoLiaPoints
                } else {
                    // No result for this slot: the fixed place 1 or 2 is shown with a dash caption
                    // and the other texts are cleared, while colours and visibilities keep
                    // whatever an earlier bind set.
                    if (isFirstPlayer) {
                        viewBinding.placeValue.text = "1"
                        viewBinding.placeCaption.text = "-"
                    } else {
                        viewBinding.placeValue.text = "2"
                        viewBinding.placeCaption.text = "-"
                    }

                    viewBinding.placeHint.text = ""
                    viewBinding.placeNote.text = ""
                    viewBinding.placeName.text = ""
                }
            }
            viewBinding.executePendingBindings()
        }
    }
}

/*
 * Shows completed events in a RecyclerView, and CompletedEventsDiffCallback decides which rows
 * rebind when a new list is submitted. onCreateViewHolder inflates
 * item_favorite_team_match_completed into a DateFilterBinding, and onBindViewHolder hands each row
 * to bindItem. bindItem fills the team names and the date and, when scores exist, splits the score
 * text across two views inside a horizontal scroll view. Fade gradients on startIcon and endIcon
 * are shown or hidden from the scroll position.
 */
package app.telvavia

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateFilterBinding
import app.theme.withAlphaPercent
import app.theme.ThemeWrapper
import com.selvetia.app.application.favorites.models.CompletedEvents
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.melbetgh.R

class CompletedEventsAdapter :
    ListAdapter<CompletedEvents, CompletedEventsAdapter.CompletedEventViewHolder>(
        CompletedEventsDiffCallback
    ) {

    class CompletedEventViewHolder(val binding: DateFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets no text itself; bindItem fills the row's views after calling this.
         */
        fun bind(completedEvents: CompletedEvents) {
            // Set click listener on the entire item
            itemView.setOnClickListener { }
        }
    }

    fun bindItem(holder: CompletedEventViewHolder, position: Int) {
        val event = getItem(position)

        holder.bind(event)

        holder.binding.apply {
            // Set home and away team names
            thirdText.text = event.homeTeamName
            firstText.text = event.awayTeamName

            thirdText.setTextColor(ThemeWrapper.sportColors.textColor)
            firstText.setTextColor(ThemeWrapper.sportColors.textColor)

            // The container is hidden exactly when the block below is skipped, so the two
            // null-or-empty checks must stay in step.
            this.container.isVisible = !event.scores.isNullOrEmpty()

            val scores = event.scores
            if (!scores.isNullOrEmpty()) {
                // Both fades use the sport's main color, going from 80% alpha to transparent; the
                // second drawable reverses the orientation, so each icon is opaque at its own
                // outer edge.
                val gradiantRight = ThemeWrapper.sportColors.main.withAlphaPercent(80)
                val gradiantLeft = ThemeWrapper.sportColors.main.withAlphaPercent(0)

                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(gradiantRight, gradiantLeft)
                )

                val gradientDrawable2 = GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(gradiantRight, gradiantLeft)
                )
                startIcon.background = gradientDrawable
                endIcon.background = gradientDrawable2

                scrollView.apply {
                    // Posted so the widths are read after layout; endIcon is only made visible
                    // here, when the content is wider than the viewport.
                    post {
                        val child = scrollView.getChildAt(0)
                        val needsScrolling = child.width > scrollView.width

                        if (needsScrolling) {
                            endIcon.visibility = View.VISIBLE
                        }
                    }
                    // Recomputes both icons on each scroll: start shows once scrollX leaves 0, and
                    // end hides once scrollX reaches the child width minus the viewport width
                    // (e.g. 500 − 300 = 200).
                    setOnScrollChangeListener { _, _, _, _, _ ->
                        val isAtStart = scrollView.scrollX == 0
                        startIcon.isVisible = !isAtStart

                        val child = scrollView.getChildAt(0)
                        val isAtEnd = scrollView.scrollX >= (child.width - scrollView.width)
                        endIcon.isVisible = !isAtEnd
                    }
                    // A recycled holder may have been scrolled for an earlier item, so each bind
                    // starts the scroll at the left.
                    scrollX = 0
                }
                // Turns separators into spaces, e.g. "2-1 (1-0, 1-1)" becomes "2 1  1 0  1 1".
                val cleanedText = scores
                    .replace("<br />", " ")
                    .replace("(", " ")
                    .replace(")", "")
                    .replace(",", " ")
                    .replace("-", " ")

                val firstSpaceIndex = cleanedText.indexOf(" ")
                // Needs a space after the first character; if the text has no space or starts with
                // one, all of it goes into fourthText.
                if (firstSpaceIndex > 0) {
                    val firstPart = cleanedText.substring(0, firstSpaceIndex)
                    val secondPart = cleanedText.substring(firstSpaceIndex)
                    val formattedScore = "$firstPart | $secondPart"
                    val pipeIndex = formattedScore.indexOf("|")
                    // For "2 1  1 0  1 1": formattedScore is "2 |  1  1 0  1 1", so fourthText
                    // gets "2 |" and label gets "  1  1 0  1 1".
                    fourthText.text = formattedScore.substring(0, pipeIndex + 1)
                    this.label.text = formattedScore.substring(pipeIndex + 1, formattedScore.length)
                } else {
                    fourthText.text = cleanedText
                }
            }

            secondText.text = DateTimeUtils.formatIsoToLocalSpaced(event.date)
            secondText.setBackgroundColor(ThemeWrapper.sportColors.whiteTone10)

            // Applies the pending binding changes now rather than on the next frame, so the row
            // shows this item's data when RecyclerView measures it.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedEventViewHolder {
        val binding = DataBindingUtil.inflate<DateFilterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_favorite_team_match_completed,
            parent,
            false
        )
        return CompletedEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompletedEventViewHolder, position: Int) {
        bindItem(holder, position)
    }

}

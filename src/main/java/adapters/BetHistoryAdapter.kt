/*
 * Builds each auto-bet history row in code as a vertical LinearLayout holding one text line and
 * one action button. Each row is filled from the paged item's entity. Three caller-supplied
 * handlers take the taps: the row opens the bet, and the button either cancels a pending auto bet
 * or opens the info for the other non-approved ones. Texts come from the stored sport
 * translations, and the text colour comes from the sport theme on each bind.
 */
package adapters

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDraveNorAdapter
import app.dravenor.model.ApprovalStatus
import app.dravenor.ui.DraveNorDiffCallback
import app.theme.ThemeWrapper
import com.google.android.material.button.MaterialButton
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The auto-bet history rows: the bet's amount, stakes and odds range. A tap opens the bet; a
 * pending auto bet offers its cancel, a cancelled one the reason.
 */
class BetHistoryAdapter(
    private val betHandler: (DraveNorEntity) -> Unit,
    private val cancelBetHandler: (DraveNorEntity) -> Unit,
    private val betInfoHandler: (DraveNorEntity) -> Unit
) : BaseDraveNorAdapter(DraveNorDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AutoBetViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // RecyclerView.LayoutParams are used because the row is attached directly to the
            // RecyclerView; it spans the full width and its height wraps its two children.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not yet loaded; then, or when the item has
        // no entity, bind is skipped.
        getItem(position)?.entity?.let { (holder as AutoBetViewHolder).bind(it) }
    }

    private inner class AutoBetViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        /**
         * The children are added once, when the holder is made, text first and then the button, so
         * bind only updates them.
         */
        private val text = TextView(row.context).also(row::addView)
        private val action = MaterialButton(row.context).also(row::addView)

        fun bind(entity: DraveNorEntity) {
            val translations = TranslationsPrefService.sportTranslations
            text.setTextColor(ThemeWrapper.sportColors.textColor)
            // For example, amount 10, 3 stakes and odds 1.5 to 2.0 read as "10 · 3 · <odds label>
            // 1.5 - 2.0".
            text.text = "${entity.betAmount} · ${entity.stakesCount} · ${translations.autobetHistoryOdds} " +
                "${entity.minFactor} - ${entity.maxFactor}"
            // Listeners are set again on each bind, so a recycled row never acts on the previous
            // entity.
            row.setOnClickListener { betHandler(entity) }
            // A pending auto bet can be cancelled; a cancelled one tells why.
            action.isVisible = entity.autoBetStatus != ApprovalStatus.APPROVED
            // The label and the click handler below test the same status, so a pending row's
            // button reads the cancel text and cancels, and any other visible status reads the OK
            // text and opens the info.
            action.text = if (entity.autoBetStatus == ApprovalStatus.PENDING) {
                translations.autobetCancelPopUp
            } else {
                translations.draveNorSearchBtnOk
            }
            action.setOnClickListener {
                if (entity.autoBetStatus == ApprovalStatus.PENDING) cancelBetHandler(entity) else betInfoHandler(entity)
            }
        }
    }
}

package app.hilt.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemJalveDorTaxBinding
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.response.settings.TaxRulesItem
import app.util4.formatFlooredWithDecimals
import app.util4.isNullOrZero
import java.util.Locale

/**
 * Adapter displaying tax rule entries.
 *
 * - A rule whose `amountTo` is null or zero is shown as an open threshold ("> x").
 * - Any other rule is shown as a range ("x - y").
 *
 * It receives:
 * - The list of tax rule items
 * - The currency used to format amounts
 */
class TaxRulesAdapter(
    private val items: List<TaxRulesItem>,
    private val currency: String,
) : RecyclerView.Adapter<TaxRulesAdapter.TaxRuleViewHolder>() {

    /**
     * ViewHolder handling the visual display of a single tax rule entry.
     *
     * It formats the threshold range into text and applies the tax percentage.
     */
    inner class TaxRuleViewHolder(
        private val binding: ItemJalveDorTaxBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An amountTo of zero counts as having no upper limit, the same as null. In a range, the
         * lower bound is formatted with an empty currency so that the currency appears only once,
         * on the upper bound.
         */
        fun bind(taxRulesItem: TaxRulesItem) {
            // Determine the correct display format depending on whether
            // this is an open threshold rule (amountTo null or zero) or a normal range.
            binding.taxLabel.text = if (taxRulesItem.amountTo.isNullOrZero()) {
                // Example of what it might look like: "> 1000"
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    ">",
                    taxRulesItem.amountFrom.formatFlooredWithDecimals(
                        unit = currency,
                        decimals = Config.currencyRounding,
                    ).trim(),
                )
            } else {
                // Example of what it might look like: "100 - 500"
                String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    taxRulesItem.amountFrom.formatFlooredWithDecimals(
                        unit = "",
                        decimals = Config.currencyRounding,
                    ).trim(),
                    taxRulesItem.amountTo.formatFlooredWithDecimals(
                        unit = currency,
                        decimals = Config.currencyRounding,
                    ).trim(),
                )
            }

            // Display the tax percentage
            binding.taxAmount.text = String.format(
                Locale.getDefault(),
                "%s %s",
                CurrencyFormatter.formatCurrency(taxRulesItem.taxPercent),
                "%",
            )
        }
    }

    /**
     * Passes false for attaching, since RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxRuleViewHolder {
        val binding = ItemJalveDorTaxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaxRuleViewHolder(binding)
    }

    /**
     * The list is fixed at construction, so the count changes only if a new adapter is built.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TaxRuleViewHolder, position: Int) {
        holder.bind(items[position])
    }
}

/*
 * Lists system bet variants as tappable rows, each showing a translated label built from a
 * "from/to" pair and a variant count, with a check icon on the selected row. The selection is a
 * fixed constructor value, so the adapter only reports taps through onItemClick and never moves
 * the highlight itself. Showing a different row as selected takes a new adapter instance.
 */
package app.bet.variants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JalveDorSystemTypeBinding
import app.theme.ThemeWrapper
import app.util4.fillPlaceholders
import app.betting.stake.tintIconColor
import com.selvetia.data.prefs.TranslationsPrefService
import java.util.Locale

class CalculatorVariantAdapter(
    private val items: List<VariantData>,
    val selectedPosition: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<CalculatorVariantAdapter.VariantViewHolder>() {
    
    inner class VariantViewHolder(
        private val binding: JalveDorSystemTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        init {
            // The listener is set once per holder, so the position is read when the tap happens;
            // if the holder has no bound position, bindingAdapterPosition is
            // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
            binding.root.setOnClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
        
        fun bind(data: VariantData) {
            binding.checkIcon.tintIconColor(ThemeWrapper.sportColors.accentColor)
            
            // With getFrom 2 and getTo 3, the first placeholder value is "2/3"; the variant count
            // fills the second.
            binding.textView.text = TranslationsPrefService.sportTranslations
                .getJalveDorNumberOfVariants01()
                .fillPlaceholders(
                    String.format(Locale.getDefault(), "%d/%d", data.getFrom(), data.getTo()),
                    data.getVariantCount()
                )
            
            // Compares against the holder's current position, so a row gets the accent text and
            // the check icon only while it sits at selectedPosition.
            if (selectedPosition == bindingAdapterPosition) {
                binding.textView.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                binding.checkIcon.visibility = View.VISIBLE
            } else {
                binding.textView.setTextColor(ThemeWrapper.sportColors.textShade)
                binding.checkIcon.visibility = View.GONE
            }
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VariantViewHolder {
        val binding = JalveDorSystemTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VariantViewHolder(binding)
    }
    
    override fun onBindViewHolder(
        holder: VariantViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }
    
    override fun getItemCount(): Int = items.size
}

package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DraveNorSettledFooterBinding
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Footer under the settled bet list: a note and a button that leads to the full bet history.
 * Footer state 0 hides it, any other state shows it.
 */
class SupportContent(private val goCallBack: () -> Unit) :
    RecyclerView.Adapter<SupportContent.FooterViewHolder>() {

    private var footerState = 0

    fun setFooterState(state: Int) {
        if (footerState == state) return
        footerState = state
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (footerState == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FooterViewHolder(
        DraveNorSettledFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) = holder.bind()

    inner class FooterViewHolder(private val binding: DraveNorSettledFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val translations = TranslationsPrefService.sportTranslations
            binding.text.text = translations.draveNorNotEmptySettledFilter
            binding.button.text = translations.draveNorMyBets
            binding.button.setOnClickListener { goCallBack() }
        }
    }
}

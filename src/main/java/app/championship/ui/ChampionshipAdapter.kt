/*
 * Shows Championship items as list rows, each with its name, a summed match count and a logo, and
 * reports row clicks to an optional listener as the id and name. DIFF treats two items as the same
 * row when their ids match and as unchanged when they are equal. Every change gets one shared
 * payload, and bindWithPayloads handles it with a full rebind. Call setItemClickListener before
 * any rows are created, because each view holder keeps the listener it was given when it was
 * built.
 */
package app.championship.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.views.ItemListAdapter
import app.databinding.ItemESportChampionshipBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.utils.ListDiffCallback
import app.util4.orZero

class ChampionshipAdapter : ItemListAdapter<Championship>(DIFF) {

    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the previous listener.
     */
    private var itemClickListener: ((Int?, String) -> Unit)? = null

    private object DIFF : ListDiffCallback<Championship>() {

        // Shared payload so changed items are rebound in place.
        private val PAYLOAD = Any()

        override fun areItemsEqual(oldItem: Championship, newItem: Championship): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsEqual(oldItem: Championship, newItem: Championship): Boolean {
            return oldItem == newItem
        }

        override fun createChangePayload(oldItem: Championship, newItem: Championship): Any {
            return PAYLOAD
        }
    }

    fun setItemClickListener(listener: ((Int?, String) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChampionshipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemESportChampionshipBinding.inflate(inflater, parent, false)
        return ChampionshipViewHolder(binding, itemClickListener)
    }

    inner class ChampionshipViewHolder(
        private val binding: ItemESportChampionshipBinding,
        private val itemClickListener: ((Int?, String) -> Unit)?
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: Any?) {
            val data = item as Championship
            with(binding) {
                itemView.setOnClickListener {
                    // The id may be null, and a null name is sent as an empty string.
                    itemClickListener?.invoke(data.id, data.name.orEmpty())
                }
                // The number shown is each tournament's match-list size passed through orZero and
                // then summed, so two tournaments with 3 and 2 matches show "5".
                championshipDate.text =
                    data.tournaments?.sumOf { it.matches?.size.orZero() }.toString()
                championshipName.text = data.name
                TeamLogoLoader.loadLogoUrl(
                    logoUrl = data.logoId,
                    view = championshipImage,
                    type = LogoCategory.COUNTRY,
                    countryId = data.defaultLanguageId,
                )
            }
        }

        /**
         * The payloads are ignored and every update does a full bind; executePendingBindings then
         * applies the new values at once.
         */
        override fun bindWithPayloads(payloads: List<Any>, item: Any?) {
            bind(item)
            binding.executePendingBindings()
        }
    }

    /**
     * Passes the list to updateItems, so the DIFF rules decide which rows change.
     */
    fun submitList(data: List<Championship>) {
        super.updateItems(data)
    }
}

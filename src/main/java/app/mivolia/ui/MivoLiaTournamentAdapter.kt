/*
 * Shows tournament sports in a RecyclerView, one row per item, with the item's name and a
 * Glide-loaded icon whose URL is built from the item's id. Tapping a row passes that id, not the
 * row position, to onItemClickListener.
 */
package app.mivolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MivoLiaSportsBinding
import com.bumptech.glide.Glide
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportDataResponse
import com.selvetia.app.utils.AppUrls

class MivoLiaTournamentAdapter(
    private val mData: List<MivoLiaTournamentDetailsSportDataResponse>
) : RecyclerView.Adapter<MivoLiaTournamentAdapter.TournamentViewHolder>() {

    /**
     * Read only when a row is tapped, so a listener set after binding still fires; while null,
     * taps do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    inner class TournamentViewHolder(
        private val mBinding: MivoLiaSportsBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(mivoLiaTournamentWinningResponse: MivoLiaTournamentDetailsSportDataResponse) {
            mBinding.titleText.text = mivoLiaTournamentWinningResponse.name
            Glide.with(mBinding.root.context).load(AppUrls.getMivoLiaIconUrl(mivoLiaTournamentWinningResponse.id))
                .into(mBinding.iconView)

            // Rebinding a recycled holder replaces this listener, so a tap reports the currently
            // bound item's id.
            mBinding.root.setOnClickListener {
                onItemClickListener?.invoke(mivoLiaTournamentWinningResponse.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder {
        // Passing false leaves attaching the row to RecyclerView itself.
        val binding = MivoLiaSportsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentViewHolder(binding)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        holder.bind(mData[position])
    }
}

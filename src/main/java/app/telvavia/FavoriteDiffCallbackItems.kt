/*
 * Diffs favourites for FavoriteAdapter: two entries count as the same row whenever their viewType
 * matches, and that row is rebound when equals reports any difference.
 */
package app.telvavia

import androidx.recyclerview.widget.DiffUtil
import favoriteteam.FavoriteTeamBaseData

object FavoriteDiffCallbackItems : DiffUtil.ItemCallback<FavoriteTeamBaseData>() {

    override fun areContentsTheSame(oldItem: FavoriteTeamBaseData, newItem: FavoriteTeamBaseData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FavoriteTeamBaseData, newItem: FavoriteTeamBaseData): Boolean {
        return oldItem.viewType == newItem.viewType
    }

}

/*
 * Wraps Sport and Tournament in one sealed type so both can share a list, with a diff callback
 * that tells rows apart by subtype and id.
 */
package app.telvavia

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.Tournament

sealed class FavoriteListItem {
    data class SportItem(val sport: Sport) : FavoriteListItem()
    data class TournamentItem(val tournament: Tournament) : FavoriteListItem()

    object FavoriteDiffCallback : DiffUtil.ItemCallback<FavoriteListItem>() {
        /**
         * The same id with a different subtype, such as a sport and a tournament both with id 5,
         * still counts as a different row.
         */
        override fun areItemsTheSame(old: FavoriteListItem, new: FavoriteListItem): Boolean {
            return when {
                old is SportItem && new is SportItem -> {
                    old.sport.id == new.sport.id
                }
                old is TournamentItem && new is TournamentItem -> {
                    old.tournament.id == new.tournament.id
                }
                else -> false // Different types are never the same
            }
        }

        override fun areContentsTheSame(old: FavoriteListItem, new: FavoriteListItem): Boolean {
            return old == new
        }
    }
}

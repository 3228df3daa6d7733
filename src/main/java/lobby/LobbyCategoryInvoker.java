/*
 * Builds paged Flows for a lobby, either for one category or for a whole lobby with a sort type.
 * Static helpers replace omitted arguments with null, 0 or 0L and then call the matching interface
 * method. Each helper throws UnsupportedOperationException when handler is non-null.
 */
package lobby;

import com.selvetia.casino.domain.entity.categories.CategoryEntity;
import com.selvetia.casino.domain.enums.LobbySortType;
import com.selvetia.casino.domain.enums.LobbyType;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

import filter.FilterLimits;

import java.util.List;

public interface LobbyCategoryInvoker {
    Flow<PagingData> invokeCategory(long id, CategoryEntity categoryEntity, List list, List otherList, String text, FilterLimits filterLimits);

    Flow<PagingData> invokeSortedLobby(LobbyType lobbyType, long id, List list, List otherList, int offset, String text, FilterLimits filterLimits, LobbySortType lobbySortType);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class LobbyCategoryInvokerDefaults {
        /**
         * Bits 4, 8, 16 and 32 clear list, otherList, text and filterLimits, while id and
         * categoryEntity always pass through. For example, mask 20 sends null for list and text
         * and keeps otherList and filterLimits.
         */
        public static Flow invokeCategory$default(LobbyCategoryInvoker lobbyCategoryInvoker, long id, CategoryEntity categoryEntity, List list, List otherList, String text, FilterLimits filterLimits, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeCategory");
            }
            return lobbyCategoryInvoker.invokeCategory(id, categoryEntity, (mask & 4) != 0 ? null : list, (mask & 8) != 0 ? null : otherList, (mask & 16) != 0 ? null : text, (mask & 32) != 0 ? null : filterLimits);
        }

        public static Flow invokeSortedLobby$default(LobbyCategoryInvoker lobbyCategoryInvoker, LobbyType lobbyType, long id, List list, List otherList, int offset, String text, FilterLimits filterLimits, LobbySortType lobbySortType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeSortedLobby");
            }
            // Primitive parameters default to zero rather than null. Mask 18 (bits 2 and 16) sends
            // id 0L and offset 0, while list, otherList, text and filterLimits keep the caller's
            // values.
            long idOrDefault = (mask & 2) != 0 ? 0L : id;
            List listOrDefault = (mask & 4) != 0 ? null : list;
            List otherListOrDefault = (mask & 8) != 0 ? null : otherList;
            int offsetOrDefault = (mask & 16) != 0 ? 0 : offset;
            String textOrDefault = (mask & 32) != 0 ? null : text;
            FilterLimits filterLimitsOrDefault = (mask & 64) != 0 ? null : filterLimits;
            // Bit 128 is the highest flag here, and lobbyType, the first parameter, is never
            // defaulted.
            if ((mask & 128) != 0) {
                lobbySortType = null;
            }
            return lobbyCategoryInvoker.invokeSortedLobby(lobbyType, idOrDefault, listOrDefault, otherListOrDefault, offsetOrDefault, textOrDefault, filterLimitsOrDefault, lobbySortType);
        }
    }
}

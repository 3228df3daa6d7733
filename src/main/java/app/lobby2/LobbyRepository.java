/*
 * Coroutine-style repository contract for filter settings: a list for a lobby type, or one entry
 * by numeric id.
 */
package app.lobby2;

import com.selvetia.casino.domain.enums.LobbyType;

import filter.FilterSettingsEntity2;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface LobbyRepository {
    Object getFilterItems(LobbyType type, Continuation<? super List<FilterSettingsEntity2>> continuation);
    Object getLobbyFilters(long id, Continuation<? super FilterSettingsEntity2> continuation);
}

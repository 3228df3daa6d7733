package app.casino.api;

import ag0.p0;

import b8.i0_2;

import com.selvetia.casino.domain.enums.LobbyType;

import coroutines.Continuation;

import filter.FilterGameParams;

import flow.Flow;

import java.util.List;

public interface CategoryRepository {

    /**
     * getGamesPager and observeGames return without a continuation. The remaining lookups suspend.
     */
    i0_2 getGamesPager(FilterGameParams filter);

    Flow observeGames(FilterGameParams filter);

    Object loadFilteredGames(FilterGameParams filter, Continuation cont);

    Object fetchCategory(LobbyType type, String categoryName, Continuation cont);

    Object fetchCategoryById(LobbyType type, long categoryId, Continuation cont);

    Object fetchCategories(LobbyType type, List categoryIds, Continuation cont);

    /**
     * Exposes shared user state directly, without suspending.
     */
    p0 getUserShared();
}

package app.casino.api;

import ag0.p0;

import b8.i0_2;

import com.selvetia.casino.domain.entity.categories.CategoryEntity;
import com.selvetia.casino.domain.enums.LobbyType;

import coroutines.Continuation;

import filter.FilterGameParams;
import filter.FilterLimits;

import flow.Flow;

import java.util.List;

public interface CategoryLocalSource {

    i0_2 getGamesPager(FilterGameParams searchParams);

    Flow observeGames(FilterGameParams searchParams);

    Object loadGames(FilterGameParams searchParams, Continuation cont);

    Object loadCategories(FilterGameParams searchParams, Continuation cont);

    Object loadCategoriesByType(LobbyType type, Continuation cont);

    Object loadCategoryCount(LobbyType type, Continuation cont);

    /**
     * categoryId is a boxed Long, so null is accepted here, unlike the primitive ids elsewhere.
     */
    Object findCategory(LobbyType type, String currentCategory, Long categoryId, Continuation cont);

    /**
     * Builds a pager synchronously from the category, id lists, query and limits, and nothing
     * suspends.
     */
    i0_2
    createFilteredPager(long limit, CategoryEntity category, List pivot, List providerIds, String query, FilterLimits limits);

    p0 getUserShared();
}

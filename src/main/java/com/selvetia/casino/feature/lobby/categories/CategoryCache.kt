package com.selvetia.casino.feature.lobby.categories

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.orZero
import category.CategoryType

/**
 * Singleton object that caches categories by lobby type and by id.
 */
object CategoryCache {
    /**
     * Cache for categories indexed by lobby type.
     */
    private val lobbyTypeCategories by lazy { mutableMapOf<LobbyType, List<CategoryEntity>>() }

    /**
     * Cache for categories indexed by numeric ID.
     */
    private val categoriesById by lazy { mutableMapOf<Long, List<CategoryEntity>>() }

    /**
     * Secondary cache for categories indexed by numeric ID.
     */
    private val categoriesByIdAlt by lazy { mutableMapOf<Long, List<CategoryEntity>>() }

    /**
     * Main category, lazily created.
     */
    val mainCategory: CategoryEntity by lazy {
        // The title is read from translations once, on first access, so later translation changes
        // never reach it. The group holds an enum ordinal, so reordering CategoryType changes the
        // value matched against cached groups.
        CategoryEntity(
            id = 0,
            groupId = CategoryType.MAIN.ordinal,
            name = TranslationsPrefService.mobileNavBar.lobbyMain,
            uniqueName = "main",
        )
    }

    /**
     * Category that includes all available items, lazily created.
     */
    private val allCategory: CategoryEntity by lazy {
        // The last fallback of the "all" lookups. It is never placed in any cached list, and it
        // shares id 1 with the category that findCategoryByLobbyAndId looks for on the new
        // platform.
        CategoryEntity(
            id = 1,
            groupId = CategoryType.ALL.ordinal,
            name = TranslationsPrefService.general.all,
            uniqueName = "all",
        )
    }

    /**
     * Holds the flag from the most recent put call of any kind. It is updated even when that
     * call's list is rejected.
     */
    var fromServer: Boolean = false
        private set

    /**
     * Checks if the lobbyTypeCategories cache is empty.
     *
     * @return true if the cache is empty, false otherwise
     */
    fun isLobbyTypeCacheEmpty(): Boolean {
        // Checks only the lobby map. The id-keyed maps may still hold data.
        return lobbyTypeCategories.isEmpty()
    }

    /**
     * Retrieves a list of categories filtered by the specified lobby type.
     *
     * @param lobbyType The lobby type to filter categories by.
     * @return A list of [CategoryEntity] objects associated with the provided lobby type,
     *         or null if no categories are found for the given lobby type.
     */
    fun getCategoryListByLobby(lobbyType: LobbyType): List<CategoryEntity>? {
        // The put functions never store null or empty lists, so a null result here means only that
        // no entry exists for this lobby.
        return if (!lobbyTypeCategories.containsKey(lobbyType) || lobbyTypeCategories[lobbyType].isNullOrEmpty()) {
            null
        } else {
            lobbyTypeCategories[lobbyType]
        }
    }

    /**
     * Retrieves a list of categories associated with the specified ID from the categories cache.
     *
     * @param id The unique identifier of the desired category.
     * @return A [List] of [CategoryEntity] objects directly associated with the provided ID,
     *         or `null` if no categories are associated with the given ID.
     */
    fun getCategoryListById(id: Long): List<CategoryEntity>? {
        return if (!categoriesById.containsKey(id) || categoriesById[id].isNullOrEmpty()) {
            null
        } else {
            categoriesById[id]
        }
    }

    fun getCategoryListByIdAlt(id: Long): List<CategoryEntity>? {
        return if (!categoriesByIdAlt.containsKey(id) || categoriesByIdAlt[id].isNullOrEmpty()) {
            null
        } else {
            categoriesByIdAlt[id]
        }
    }

    /**
     * Retrieves a category by the specified ID, prioritizing search by:
     * 1. Exact "all" name match
     * 2. ALL category type
     * 3. Second category in the list
     * 4. Fallback to the default all category
     *
     * @param id The unique identifier of the category to retrieve.
     * @return A [CategoryEntity] object representing the matched category,
     *         or the all category as a fallback.
     */
    fun getCategoryById(id: Long): CategoryEntity {
        // getOrNull(1) takes the second element. A cached list with one entry, say [main], falls
        // through to allCategory when neither earlier step matches.
        return findCategoryByNames(id, "all")
            ?: findCategoryByGroup(id, CategoryType.ALL)
            ?: categoriesById[id]?.getOrNull(1)
            ?: allCategory
    }

    /**
     * Retrieves the specified category for the given lobby type, prioritizing search by:
     * 1. Exact "all" name match.
     * 2. Category with id 1 on the new platform, otherwise the ALL category type.
     * 3. Second category in the list.
     * 4. Fallback to the default all category.
     *
     * @param lobby The type of lobby for which the category is being retrieved.
     * @return A [CategoryEntity] object corresponding to the matched category,
     *         or the all category as a fallback.
     */
    fun getCategoryForLobby(lobby: LobbyType): CategoryEntity {
        // The first step needs a category named "all". Only on the new platform is an id-1 match
        // tried. Otherwise the ALL group is matched.
        return findCategoryByLobbyAndNames(lobby, "all")
            ?: (if (BuildConfigApp.IS_NEW_PLAT) findCategoryByLobbyAndId(lobby, 1)
            else findDefaultByLobby(lobby, CategoryType.ALL))
            ?: lobbyTypeCategories[lobby]?.getOrNull(1)
            ?: allCategory
    }

    /**
     * The lobby's home page games category: its MAIN group, else its first category, else the main
     * category.
     */
    fun getHomePageGamesCategory(lobby: LobbyType): CategoryEntity =
        findDefaultByLobby(lobby, CategoryType.MAIN) ?: lobbyTypeCategories[lobby]?.firstOrNull() ?: mainCategory

    // region Find by category names
    /**
     * Find category by category type
     */
    fun findCategoryByGroup(id: Long, groupId: CategoryType): CategoryEntity? {
        return if (categoriesById.isEmpty()) return null else {
            findByIdAndGroup(
                id = id,
                groupId = groupId.ordinal,
            )
        }
    }

    /**
     * Retrieves a specific category from the category list cached under [id]
     * by searching with the given category names.
     *
     * @param categoryNames Variable length argument list of category names to search for.
     * @return The matching CategoryEntity if found, or null if no match is found or list is empty.
     */
    fun findCategoryByNames(id: Long, vararg categoryNames: String): CategoryEntity? {
        // Every guard prints a stack trace and returns null instead of throwing, so a miss is
        // visible only in the logs.
        if (categoriesById.isEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        // A missing key is reported with the same "empty" message as an empty cache.
        if (!categoriesById.containsKey(id)) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        // At least one non-empty name is required
        if (categoryNames.all { it.isEmpty() }) {
            CategoryException.categoryNameEmpty().printStackTrace()
            return null
        }

        val categoryList = categoriesById[id]

        if (categoryList.isNullOrEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        // First category in list order that matches any of the names
        return categoryList.firstOrNull { category ->
            categoryNames.any { name -> category.matchesName(name) }
        } ?: run {
            CategoryException.categoryNotFound(categoryNames.joinToString())
                .printStackTrace()
            null
        }
    }

    /**
     * Retrieves a category from the cache based on the specified lobby type and category type.
     * @param lobby The type of lobby for which the category is to be retrieved.
     * @param categoryType The category type whose group is matched.
     * @return A CategoryEntity corresponding to the specified lobby type, or null.
     */
    private fun findDefaultByLobby(
        lobby: LobbyType,
        categoryType: CategoryType,
    ): CategoryEntity? {
        return if (lobbyTypeCategories.isEmpty()) null
        else
            findByLobbyTypeAndGroup(lobby, groupId = categoryType.ordinal)
    }

    /**
     * Retrieves a category from the list cached under [id] whose group matches [groupId].
     *
     * @param id The key of the cached category list.
     * @param groupId The group to match; when null, nothing is returned.
     * @return The matching [CategoryEntity], or null if none is found.
     */
    private fun findByIdAndGroup(
        id: Long,
        groupId: Int?,
    ): CategoryEntity? {
        if (categoriesById.isEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        if (!categoriesById.containsKey(id)) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        if (groupId == null) {
            CategoryException.categoryIdNull().printStackTrace()
            return null
        }

        val categoryList = categoriesById[id]

        if (categoryList == null) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        if (categoryList.isEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        // Returns the first category in list order whose group matches. When two share a group,
        // the earlier one wins.
        return categoryList.find { it.groupId == groupId }
    }

    fun findCategoryByLobbyAndId(
        lobbyType: LobbyType,
        id: Long?,
    ): CategoryEntity? {
        if (lobbyTypeCategories.isEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        if (!lobbyTypeCategories.containsKey(lobbyType)) {
            CategoryException.categoriesEmptyForLobby(lobbyType)
                .printStackTrace()
            return null
        }

        if (id == null) {
            CategoryException.categoryIdNull().printStackTrace()
            return null
        }

        val categoryList = lobbyTypeCategories[lobbyType]

        if (categoryList == null) {
            CategoryException.categoriesEmptyForLobby(lobbyType).printStackTrace()
            return null
        }

        if (categoryList.isEmpty()) {
            // Unlike the other guards, this one throws. putLobbyCategories never stores an empty
            // list, so an empty value here does not come from that function.
            throw CategoryException.categoriesEmptyForLobby(lobbyType)
        }

        return categoryList.find { it.id == id }
    }

    private fun findByLobbyTypeAndGroup(
        lobbyType: LobbyType,
        groupId: Int?,
    ): CategoryEntity? {
        if (lobbyTypeCategories.isEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        if (!lobbyTypeCategories.containsKey(lobbyType)) {
            CategoryException.categoriesEmptyForLobby(lobbyType)
                .printStackTrace()
            return null
        }

        if (groupId == null) {
            CategoryException.categoryIdNull().printStackTrace()
            return null
        }

        val categoryList = lobbyTypeCategories[lobbyType]

        if (categoryList == null) {
            CategoryException.categoriesEmptyForLobby(lobbyType).printStackTrace()
            return null
        }

        if (categoryList.isEmpty()) {
            // Throws for the same reason as findCategoryByLobbyAndId. Callers such as
            // getCategoryForLobby do not catch it.
            throw CategoryException.categoriesEmptyForLobby(lobbyType)
        }

        return categoryList.find { it.groupId == groupId }
    }

    /**
     * Retrieves a specific category from the category list by searching with the given category names.
     *
     * @param categoryNames Variable length argument list of category names to search for.
     * @return The matching CategoryEntity if found, or null if no match is found or list is empty.
     */
    fun findCategoryByLobbyAndNames(
        lobby: LobbyType,
        vararg categoryNames: String,
    ): CategoryEntity? {
        if (lobbyTypeCategories.isEmpty()) {
            CategoryException.categoriesEmpty().printStackTrace()
            return null
        }

        if (!lobbyTypeCategories.containsKey(lobby)) {
            CategoryException.categoriesEmptyForLobby(lobby)
                .printStackTrace()
            return null
        }

        // At least one non-empty name is required
        if (categoryNames.all { it.isEmpty() }) {
            CategoryException.categoryNameEmpty().printStackTrace()
            return null
        }

        val categoryList = lobbyTypeCategories[lobby]

        if (categoryList.isNullOrEmpty()) {
            CategoryException.categoriesEmptyForLobby(lobby).printStackTrace()
            return null
        }

        // First category in list order that matches any of the names
        return categoryList.firstOrNull { category ->
            categoryNames.any { name -> category.matchesName(name) }
        } ?: run {
            CategoryException.categoryNotFound(categoryNames.joinToString())
                .printStackTrace()
            null
        }
    }
    // endregion

    // region Find defaults
    fun getFavoritesCategory(lobby: LobbyType): CategoryEntity? {
        // The FAVORITES group match takes precedence. The name spellings are tried only when no
        // category in the lobby carries that group.
        return findDefaultByLobby(lobby, CategoryType.FAVORITES)
            ?: findCategoryByLobbyAndNames(
                lobby,
                "favorites",
                "favorite",
                "favourites",
            )
    }

    fun getLastPlayedCategory(lobby: LobbyType): CategoryEntity? {
        // The group is matched first, then any of the name variants, in the order the categories
        // are listed.
        return findDefaultByLobby(lobby, CategoryType.LAST_PLAYED)
            ?: findCategoryByLobbyAndNames(
                lobby,
                "lastPlayed",
                "last",
                "LastPlayedGames",
            )
    }

    fun getMostLikedCategory(lobbyType: LobbyType): CategoryEntity? {
        return findDefaultByLobby(lobbyType, CategoryType.MOST_LIKED)
            ?: findCategoryByLobbyAndNames(
                lobbyType,
                "mostLikedGames",
                "mostLiked",
                "mostliked",
            )
    }

    fun getMostPopularCategory(lobbyType: LobbyType): CategoryEntity? {
        return findDefaultByLobby(lobbyType, CategoryType.MOST_POPULAR)
            ?: findCategoryByLobbyAndNames(
                lobbyType,
                "mostPopular",
                "popularGames",
                "popular",
            )
    }

    fun getTopCategory(lobby: LobbyType): CategoryEntity? {
        // Matches by name only, with no group fallback, so this returns null when neither name is
        // present.
        return findCategoryByLobbyAndNames(lobby, "top", "topGames")
    }

    fun getRecommendedCategory(lobbyType: LobbyType): CategoryEntity? {
        return findCategoryByLobbyAndNames(lobbyType, "recommended", "recommendedGames")
    }

    fun getTopOrAllCategory(lobby: LobbyType): CategoryEntity {
        // Never returns null, because getCategoryForLobby ends in allCategory.
        return getTopCategory(lobby) ?: getCategoryForLobby(lobby)
    }

    // endregion

    // region PutCategories methods
    fun putCategories(
        id: Long,
        categories: List<CategoryEntity>?,
        fromServer: Boolean,
    ) {
        CategoryCache.fromServer = fromServer
        // The list is replaced only when it is non-empty and at least as long as the cached one.
        // With 5 cached, an incoming 3 is dropped and an incoming 5 or 6 replaces it. A shorter
        // update can therefore never shrink the cache.
        if (!categories.isNullOrEmpty() && categories.size >= categoriesById[id]?.size.orZero()) {
            categoriesById[id] = categories
        }
    }

    fun putCategoriesAlt(
        id: Long,
        categories: List<CategoryEntity>?,
        fromServer: Boolean,
    ) {
        CategoryCache.fromServer = fromServer
        if (!categories.isNullOrEmpty() && categories.size >= categoriesById[id]?.size.orZero()) {
            categoriesByIdAlt[id] = categories
        }
    }

    fun putLobbyCategories(
        lobbyType: LobbyType,
        categories: List<CategoryEntity>?,
        fromServer: Boolean,
    ) {
        CategoryCache.fromServer = fromServer
        // Same rule per lobby. A null, empty or shorter list leaves the existing lobby entry in
        // place.
        if (!categories.isNullOrEmpty() && categories.size >= lobbyTypeCategories[lobbyType]?.size.orZero()) {
            lobbyTypeCategories[lobbyType] = categories
        }
    }
    // endregion
}

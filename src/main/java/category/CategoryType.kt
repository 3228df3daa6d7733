package category

/**
 * The special group of a casino category. A category's group id is the ordinal here, so 0 (the
 * default) is an ordinary category.
 */
enum class CategoryType {
    NONE,
    MAIN,
    ALL,
    FAVORITES,
    LAST_PLAYED,
    MOST_POPULAR,
    MOST_LIKED,
}

package bannertypes

/**
 * What tapping a banner does, by the action type id the back end sends.
 */
enum class BannerActionType(val id: Int) {
    None(0),
    Link(1),
    Deposit(2),
    Registration(3),
    Youtube(4),
    Video(5);

    companion object {
        /** Unknown or missing ids give None. */
        fun fromId(id: Int?): BannerActionType = entries.firstOrNull { it.id == id } ?: None
    }
}

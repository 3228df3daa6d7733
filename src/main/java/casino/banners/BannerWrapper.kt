/*
 * Pairs a banner group with its banners; EMPTY uses group id -1 and no banners.
 */
package casino.banners

data class BannerWrapper(
    val group: BannerGroupEntity,
    val banners: List<BannerEntity>,
) {
    companion object {
        internal val EMPTY = BannerWrapper(
            group = BannerGroupEntity(bannerId = -1),
            banners = emptyList(),
        )
    }

}

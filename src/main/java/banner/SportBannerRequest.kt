package banner

/**
 * The banners of one placement; platformType 2 is the mobile app, as the promotion calls send it.
 */
data class SportBannerRequest(
    val type: BannerType,
    val platformType: Int = 2,
)

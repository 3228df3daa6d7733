package style

/** The look a banner's items are drawn in; the universal platform's banners use [Universal]. */
enum class BannerStyle {
    Universal,
}

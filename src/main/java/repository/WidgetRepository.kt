package repository

/** Where the lobby widgets' images live: the CDN base that relative image paths are joined to. */
interface WidgetRepository {
    val cdnUrl: String?
}

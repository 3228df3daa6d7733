package maintenance

/**
 * Polls the brand settings for the maintenance state while the brand is under maintenance:
 * start() when the settings report maintenance, stop() when they no longer do.
 */
interface BrandSettingsManager {
    fun start()

    fun stop()
}

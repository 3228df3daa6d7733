/*
 * Builds FeaturedProductEntity values for the featured-products menu from two sources: the
 * dynamics API's nested control tree and the lobby API's flat menu items. For the tree,
 * toFeaturedMenuItems first flattens every top-level control down to its leaves and then maps each
 * leaf with toFeaturedEntry. Grouping nodes therefore never become entries. The lobby mapper takes
 * the language, image base path and name visibility from its caller, not from global config.
 */
package app.mapper

import config.AppConfigHolder
import app.icons.IconType
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.data.response.control.FeaturedMenu
import com.telbelia.dynamicsapi.data.response.control.NestedControlsItem
import com.telbelia.universalapi.data.response.lobby.CUFeaturedMenuResponse
import featured.FeaturedProductEntity

/**
 * Maps [NestedControlsItem] to [FeaturedProductEntity].
 */
private fun NestedControlsItem.toFeaturedEntry(): FeaturedProductEntity {
    // Any icon type other than Outlined falls back to Filled. The lowercased name ("outlined" or
    // "filled") becomes the folder segment in both image paths.
    val iconType = if (AppConfigHolder.iconType == IconType.Outlined) IconType.Outlined.name.lowercase() else IconType.Filled.name.lowercase()
    // The product is matched by URL first, then by control name. The image path drops a trailing
    // "_1" and then "_2" from the icon name, so icon "casino_1" gives
    // "featured_products/filled/ic_casino.png".
    return FeaturedProductEntity(
        id = this.id,
        icon = this.properties?.icon,
        name = this.properties?.text ?: this.name,
        url = properties?.url,
        product = FeaturedProduct.findProduct(this.properties?.url)
            ?: FeaturedProduct.findProduct(this.name),
        imageHostPath = Config.getLocalSettingImageUrl(),
        image = "featured_products/$iconType/ic_${ this.properties?.icon?.removeSuffix("_1")?.removeSuffix("_2")}.png",
        imageAlt = "featured_products/$iconType/ic_${ this.properties?.text?.removeSuffix("_1")?.removeSuffix("_2")}.png",
        showName = true,
    )
}

/**
 * Maps [CUFeaturedMenuResponse] from the lobby API to [FeaturedProductEntity].
 */
fun CUFeaturedMenuResponse.toFeaturedEntryFromLobby(
    languageCode: String,
    baseImagePath: String,
    iconVisibility: Boolean,
): FeaturedProductEntity {

    // Only the name fallback is lowercased before matching; the URL is matched as given.
    val featuredProduct = FeaturedProduct.findProduct(this.menuItemUrl) ?: FeaturedProduct.findProduct(this.defaultName?.lowercase())
    // The name is the translation whose languageId equals languageCode, falling back to
    // defaultName. Only the first image's PNG is used, and a missing onlyLoggedInPlayers counts as
    // false.
    return FeaturedProductEntity(
        id = this.id,
        name = this.names?.firstOrNull { it.languageId == languageCode }?.name ?: this.defaultName,
        url = this.menuItemUrl,
        product = featuredProduct,
        showLoggedIn = this.onlyLoggedInPlayers ?: false,
        imageHostPath = baseImagePath,
        image = images?.firstOrNull()?.pngImage,
        showName = iconVisibility,
    )
}

/**
 * Recursively flattens nested controls and extracts the leaf-level items.
 */
private fun NestedControlsItem.flattenNestedControls() : List<NestedControlsItem> {
    // Copying the property into a local lets the null check below smart-cast it.
    val nestedControls = nestedControls

    // A control with null or empty children is a leaf and returns itself; otherwise its children
    // are flattened depth-first. For example, A{B, C{D}} yields [B, D].
    return if (nestedControls.isNullOrEmpty()) {
        listOf(this)
    } else {
        nestedControls.flatMap { it.flattenNestedControls() }
    }
}

/**
 * Extracts featured menu items from [FeaturedMenu], flattening nested controls.
 */
fun FeaturedMenu.toFeaturedMenuItems(): List<FeaturedProductEntity> {
    // A menu whose nestedControls is null maps to an empty list.
    val nestedControls = nestedControls ?: return emptyList()

    return nestedControls
        .flatMap { it.flattenNestedControls() }
        .map { it.toFeaturedEntry() }
}

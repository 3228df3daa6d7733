/*
 * Renders a footer from a list of FooterSection values as one vertical column, drawing each entry
 * with a composable chosen by its subtype. FooterInformation walks the list in order and
 * FooterItem dispatches each entry. All image-based sections go through ImageBlockSection or
 * SocialLinksSection into ActionSubComposeImage, which loads a logo with Coil and keeps its aspect
 * ratio at a fixed height. Taps flow outward through two callbacks: most clicks turn the entity's
 * navigate() result into a call to onNavigateClick. Menu entries first try
 * NavigationMenuRoute.normalizeCURoutes on their redirect URL and send any non-null result to
 * onMenuDataClick instead.
 */
package footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.MenuRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import dimens.paddingLarge
import dimens.paddingMedium
import dimens.spacingLarge
import dimens.spacingSmall
import footer2.FooterLogoEntity
import footer2.FooterMenuEntity
import footer2.FooterSection
import app.util4.htmlToAnnotated
import ui.components.image.ImageLoader

/**
 * Shows a 32dp circular badge holding the one-line title, optionally followed by an HTML
 * description. When tintColor is null, both the ring and the title fall back to the theme's
 * primary color.
 */
@Composable
private fun AgeRestrictionSection(section: FooterSection.AgeRestriction) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .border(
                    1.dp,
                    section.tintColor ?: MaterialTheme.colorScheme.primary,
                    CircleShape,
                )
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = section.title,
                color = section.tintColor ?: MaterialTheme.colorScheme.primary,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // A null description emits nothing at all, so the badge then sits alone in the centred row
        // with no start padding.
        section.description?.let {
            Text(
                text = htmlToAnnotated(it, Color.White),
                modifier = Modifier.padding(start = paddingLarge),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                ),
            )
        }
    }
}

@Composable
private fun CopyRightSection(section: FooterSection.CopyRight) {
    Text(
        text = htmlToAnnotated(section.text, Color.White),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.5.dp),
        style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Wraps the HTML description in a full-width box outlined in primary, using the shared default
 * shape for both the border and the clip.
 */
@Composable
private fun CustomTextSection(section: FooterSection.CustomText) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.primary, FooterSection.DefaultValues.defaultShape)
            .clip(FooterSection.DefaultValues.defaultShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(
                text = htmlToAnnotated(section.description, Color.White),
                modifier = Modifier.padding(top = 6.5.dp),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                ),
            )
        }
    }
}

/**
 * Builds a row sized to its content. The clip comes before clickable, so the press feedback is
 * bounded by the default shape.
 */
@Composable
private fun CustomerSupportSection(
    section: FooterSection.CustomerSupport,
    onCustomerSupportClick: (NavigateAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clip(FooterSection.DefaultValues.defaultShape)
            .clickable {
                // navigate() is evaluated on each tap rather than during composition, so the
                // action reflects the section's values at click time.
                onCustomerSupportClick(section.navigate())
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon appears only when an image is present. It is a cropped 30dp square on the
        // background color; without an image, only the text is shown.
        section.image?.let {
            ImageLoader(
                model = it.logoUrl,
                modifier = Modifier
                    .size(30.dp)
                    .clip(FooterSection.DefaultValues.defaultShape)
                    .background(MaterialTheme.colorScheme.background, FooterSection.DefaultValues.defaultShape),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                showShimmer = false,
            )
        }
        // The label is limited to one line, so longer support text is cut rather than wrapped.
        Text(
            text = section.text,
            modifier = Modifier,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * This is the public entry point. Both callbacks default to no-ops, so a caller that omits them
 * still sees every section, but taps do nothing. Sections are spaced by spacingLarge inside the
 * padded background. An empty list yields only the empty padded column.
 */
@Composable
fun FooterInformation(
    footerItems: List<FooterSection>,
    modifier: Modifier = Modifier,
    onMenuDataClick: (MenuData) -> Unit = {},
    onNavigateClick: (NavigateAction) -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = paddingMedium, vertical = paddingLarge),
        verticalArrangement = Arrangement.spacedBy(spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Sections appear in list order, and each one receives the same pair of callbacks.
        footerItems.forEach { item ->
            FooterItem(item = item, onNavigateClick = onNavigateClick, onMenuDataClick = onMenuDataClick)
        }
    }
}

@Composable
private fun FooterItem(
    item: FooterSection,
    onNavigateClick: (NavigateAction) -> Unit,
    onMenuDataClick: (MenuData) -> Unit = {},
) {
    // Every FooterSection variant maps to one composable. FontWeight(item.fontWeight) requires a
    // value from 1 to 1000 and throws outside that range. ImageBlocks, Payments and Providers give
    // logos a surfaceVariant background. Payments and Providers also force an onSurface tint and
    // keep the default start alignment. Licenses has no background and passes its own shape and
    // tint. The singular License shows one 80dp image, with a null logo URL turned into an empty
    // string.
    when (item) {
        is FooterSection.About -> AboutSection(item)
        is FooterSection.AgeRestriction -> AgeRestrictionSection(item)
        is FooterSection.CopyRight -> CopyRightSection(item)
        is FooterSection.CustomText -> CustomTextSection(item)
        is FooterSection.ImageBlocks ->
            ImageBlockSection(
                images = item.images,
                title = item.title,
                fontWeight = FontWeight(item.fontWeight),
                isAlignedCenter = item.isAlignedCenter,
                backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                onImageClick = onNavigateClick,
            )
        is FooterSection.Licenses ->
            ImageBlockSection(
                images = item.images,
                title = item.title,
                fontWeight = FontWeight(item.fontWeight),
                isAlignedCenter = item.isAlignedCenter,
                shape = item.shape,
                tint = item.tintColor,
                onImageClick = onNavigateClick,
            )
        is FooterSection.License ->
            ImageSection(
                url = item.image.logoUrl.orEmpty(),
                height = 80.dp
            )
        is FooterSection.Menu ->
            MenuSection(section = item, onMenuDataClick = onMenuDataClick, onNavigateClick = onNavigateClick)

        is FooterSection.Payments ->
            ImageBlockSection(
                images = item.payments,
                title = item.title,
                fontWeight = FontWeight(item.fontWeight),
                backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                tint = MaterialTheme.colorScheme.onSurface,
                onImageClick = onNavigateClick,
            )
        is FooterSection.Providers ->
            ImageBlockSection(
                images = item.providers,
                title = item.title,
                fontWeight = FontWeight(item.fontWeight),
                backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                tint = MaterialTheme.colorScheme.onSurface,
                onImageClick = onNavigateClick,
            )
        is FooterSection.Social ->
            SocialLinksSection(
                links = item.socialLinks,
                title = item.title,
                fontWeight = FontWeight(item.fontWeight),
                isAlignedCenter = item.isAlignedCenter,
                onClick = onNavigateClick
            )
        is FooterSection.CustomerSupport ->
            CustomerSupportSection(item, onCustomerSupportClick = onNavigateClick)
    }
}

/**
 * Picks one layout for the whole menu. If any item has at least one nested entry, every item
 * becomes a MenuSubSections block, including items with no children. Otherwise, all titles share a
 * single SimpleMenu row. For example, items A with nested [x] and B with null children give two
 * blocks, and B's chip row is empty.
 */
@Composable
private fun MenuSection(
    section: FooterSection.Menu,
    onMenuDataClick: (MenuData) -> Unit = {},
    onNavigateClick: (NavigateAction) -> Unit
) {
    // isNullOrEmpty().not() is true only for a non-null list holding at least one element.
    if (section.items.any { it.nestedMenu.isNullOrEmpty().not() }) {
        section.items.forEach {
            MenuSubSections(
                modifier = Modifier.fillMaxWidth(),
                item = it,
                onMenuDataClick = onMenuDataClick,
                onNavigateClick = onNavigateClick
            )
        }
    } else {
        SimpleMenu(section.items, onNavigateClick = onNavigateClick, onMenuDataClick = onMenuDataClick)
    }
}

/**
 * Stacks a clickable header over a horizontally scrolling row of chips, one chip per nested entry.
 */
@Composable
private fun MenuSubSections(
    modifier: Modifier = Modifier,
    item: FooterMenuEntity,
    onMenuDataClick: (MenuData) -> Unit = {},
    onNavigateClick: (NavigateAction) -> Unit
) {
    Column(modifier = modifier) {
        HeaderSection(
            text = item.title,
            modifier = Modifier.clickable {
                // The callback given to let returns Unit, which is non-null, so the elvis fallback
                // runs only when normalizeCURoutes returns null. Exactly one of the two callbacks
                // fires per tap.
                NavigationMenuRoute.normalizeCURoutes(item.redirectUrl)?.let {
                    onMenuDataClick(it)
                } ?: onNavigateClick(item.navigate())
            },
            fontWeight = FontWeight(item.fontWeight),
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(paddingMedium),
        ) {
            // A null nestedMenu skips the loop, which leaves the row present but empty.
            item.nestedMenu?.forEach { subItem ->
                Text(
                    text = subItem.title,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceVariant, FooterSection.DefaultValues.defaultShape)
                        .padding(horizontal = paddingMedium, vertical = paddingMedium)
                        .clickable {
                            // clickable is applied after padding, so only the text area inside the
                            // chip's padding reacts to taps, while the background covers the
                            // padded area. The same normalize-then-fallback rule as the header
                            // decides which callback fires.
                            NavigationMenuRoute.normalizeCURoutes(subItem.redirectUrl)?.let {
                                onMenuDataClick(it)
                            } ?: onNavigateClick(subItem.navigate())
                        },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Lays out all titles in one centred row, separated by short dividers. Each title routes its taps
 * the same way as MenuSubSections does.
 */
@Composable
private fun SimpleMenu(
    items: List<FooterMenuEntity>,
    onNavigateClick: (NavigateAction) -> Unit,
    onMenuDataClick: (MenuRoute) -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A divider precedes every item except the first, so three items produce two dividers
            // and a single item produces none.
            items.forEachIndexed { index, item ->
                if (index > 0 && index < items.size) {
                    VerticalDivider(
                        modifier = Modifier.height(8.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                    )
                }

                HeaderSection(
                    text = item.title,
                    modifier = Modifier.clickable {
                        NavigationMenuRoute.normalizeCURoutes(item.redirectUrl)?.let {
                            onMenuDataClick(it)
                        } ?: onNavigateClick(item.navigate())
                    },
                    fontWeight = FontWeight(item.fontWeight),
                )
            }
        }
    }
}

/**
 * Shows an optional title, then a scrolling row of 30dp circular logos on surfaceVariant, tinted
 * onSurface. Each tap passes that link's navigate() result to onClick.
 */
@Composable
private fun SocialLinksSection(
    links: List<FooterLogoEntity>,
    title: String? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    isAlignedCenter: Boolean = false,
    onClick: (NavigateAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isAlignedCenter) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        // The 16dp spacer belongs to the title, so a null title removes the gap as well and the
        // icons start at the top.
        title?.let {
            HeaderSection(
                text = it,
                fontWeight = fontWeight
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            links.forEach { link ->
                ActionSubComposeImage(
                    model = link.logoUrl.toString(),
                    shape = CircleShape,
                    height = 30f,
                    backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                    onClick = { onClick(link.navigate()) },
                )
            }
        }
    }
}

/**
 * Renders the about text as full-width HTML-derived body text in onSurface, with a small top
 * padding.
 */
@Composable
private fun AboutSection(section: FooterSection.About) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = htmlToAnnotated(section.description, Color.White),
            modifier = Modifier.padding(top = 6.5.dp),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.onSurface,
            ),
        )
    }
}

/**
 * Loads one logo and renders nothing while it loads or if it fails. On success, the image gets the
 * given height in dp and a width computed from its intrinsic aspect ratio. For example, a 120×40
 * image at height 30 gives 120 / 40 × 30 = 90dp of width. A background color switches scaling from
 * Fit to Inside and paints the shape behind the logo.
 */
@Composable
private fun ActionSubComposeImage(
    model: String,
    shape: Shape = FooterSection.DefaultValues.defaultShape,
    height: Float = 40f,
    backgroundColor: Color? = null,
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit
) {
    // Width and imageHeight survive recomposition, so a size learned once keeps being used even if
    // a later painter state reports no size.
    var width by remember { mutableStateOf<Float?>(null) }
    var imageHeight by remember { mutableStateOf<Float?>(null) }
    // The request is rebuilt on every composition from the current context, with crossfade
    // enabled.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .crossfade(true)
        .build()
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        loading = {},
        success = { state ->
            val painter = state.painter
            val intrinsicSize = painter.intrinsicSize
            // Remember the intrinsic size once it is known to keep the aspect ratio
            if (intrinsicSize != Size.Unspecified) {
                width = intrinsicSize.width
                imageHeight = intrinsicSize.height
            }
            val currentWidth = width
            val currentHeight = imageHeight
            val scaledWidth = if (currentWidth != null && currentHeight != null) {
                (currentWidth / currentHeight * height).dp
            } else {
                // Until both dimensions are known, the width falls back to 0dp, so the image takes
                // no horizontal space rather than appearing stretched.
                null
            }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .height(height.dp)
                    .width(scaledWidth ?: 0.dp)
                    .then(
                        if (backgroundColor != null) Modifier.background(backgroundColor, shape) else Modifier
                    )
                    .clip(shape)
                    .clickable(onClick = onClick),
                contentScale = if (backgroundColor != null) ContentScale.Inside else ContentScale.Fit,
                colorFilter = colorFilter,
            )
        },
        error = {},
    )
}

/**
 * Draws a square whose side length is height. The vertical padding sits inside that square, so the
 * visible image is shorter than height by twice paddingMedium.
 */
@Composable
private fun ImageSection(url: String, height: Dp) {
    ImageLoader(
        model = url,
        modifier = Modifier
            .size(height)
            .padding(vertical = paddingMedium),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        showShimmer = false,
    )
}

/**
 * Provides the shared layout for logo groups: an optional title with a 16dp gap, then a scrolling
 * row spaced by paddingMedium. Each logo uses ActionSubComposeImage's default 40 height. A null
 * tint applies no color filter, and a null background leaves logos unpainted with Fit scaling.
 */
@Composable
private fun ImageBlockSection(
    images: List<FooterLogoEntity>,
    title: String? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    isAlignedCenter: Boolean = false,
    backgroundColor: Color? = null,
    shape: Shape = FooterSection.DefaultValues.defaultShape,
    tint: Color? = null,
    onImageClick: (NavigateAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isAlignedCenter) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        title?.let {
            HeaderSection(
                text = it,
                fontWeight = fontWeight
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(paddingMedium),
        ) {
            // Each logo's tap sends that entity's own navigate() result to onImageClick, so clicks
            // on different logos produce different actions.
            images.forEach { image ->
                ActionSubComposeImage(
                    model = image.logoUrl.toString(),
                    shape = shape,
                    backgroundColor = backgroundColor,
                    colorFilter = tint?.let { ColorFilter.tint(it) },
                    onClick = {
                        onImageClick(image.navigate())
                    }
                )
            }
        }
    }
}

/**
 * Renders a titleSmall heading. The caller's modifier comes first and the padding is added after
 * it, so a clickable passed in covers the padded area as well.
 */
@Composable
private fun HeaderSection(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 6.5.dp),
        color = color,
        fontWeight = fontWeight,
        style = MaterialTheme.typography.titleSmall,
    )
}

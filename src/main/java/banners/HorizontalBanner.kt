/*
 * Renders a banner section: an optional header, then a SectionContent that arranges the banners
 * according to the given section type, with each banner drawn as a clickable image that passes its
 * own BannerEntity to onClick. The section type decides the image style. ParallaxImagePager gives
 * each item a ParallaxImage that fills its space, and any other type gives a ShapedImage.
 */
package banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.home.layout.SectionContent
import app.home.layout.SectionType
import app.promo.AppColors
import casino.banners.BannerEntity
import com.selvetia.casino.domain.entity.icons.IconData
import jackpot.sectionHeader
import ui.banner.types.ParallaxImage
import ui.components.image.ShapedImage

@Composable
internal fun HorizontalBanner(
    banners: List<BannerEntity>,
    widgetLayoutType: SectionType,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleIcon: IconData? = null,
    onClick: (BannerEntity) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // The header appears only when the title is non-null and non-empty, so a titleIcon on its
        // own shows no header.
        title
            ?.takeIf { it.isNotEmpty() }
            ?.let { text ->
                sectionHeader(
                    title = text,
                    icon = titleIcon?.getIconDrawable(),
                )
            }

        // This is computed once outside the item lambda, so every banner in the section gets the
        // same style.
        val parallaxStyle = widgetLayoutType == SectionType.ParallaxImagePager

        // Horizontal padding goes on the content rather than the modifier, so the section itself
        // still spans the full width. The item lambda uses only the banner and ignores its other
        // two arguments.
        SectionContent(
            data = banners,
            widgetLayoutType = widgetLayoutType,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppColors.horizontalPadding()),
        ) { banner, _, _ ->
            BannerImage(
                data = banner,
                modifier = Modifier.fillMaxWidth(),
                isParallax = parallaxStyle,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun BannerImage(
    data: BannerEntity,
    modifier: Modifier = Modifier,
    isParallax: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    onClick: (BannerEntity) -> Unit,
) {
    // Only this branch adds fillMaxSize, so the parallax image takes all the space its item slot
    // gives it.
    if (isParallax) {
        // The parallax image always uses the default content scale
        ParallaxImage(
            modifier = modifier
                .fillMaxSize()
                .clickable {
                    onClick(data)
                },
            url = data.bannerImageUrl,
            contentScale = ContentScale.Crop
        )
    } else {
        // This uses the contentScale parameter. HorizontalBanner never passes one, so its banners
        // get the default Crop here too.
        ShapedImage(
            model = data.bannerImageUrl,
            modifier = modifier.clickable { onClick(data) },
            contentScale = contentScale
        )
    }
}

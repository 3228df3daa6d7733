/*
 * Models each kind of footer block as a variant of one sealed interface, so a when over
 * FooterSection can cover every variant without an else branch. Logo-based variants hold
 * FooterLogoEntity values that resolve their own navigation, while CustomerSupport derives its
 * action from its text. The companion supplies a shared rounded shape that ImageBlocks uses by
 * default.
 */
package footer2

import com.selvetia.casino.domain.enums.NavigateAction
import dimens.DpConverter
import androidx.compose.foundation.shape.RoundedCornerShape as SizedShape
import androidx.compose.ui.graphics.Color as CardColor
import androidx.compose.ui.graphics.Shape as ImageShape

sealed interface FooterSection {

    data class Menu(val items: List<FooterMenuEntity>) : FooterSection

    data class About(val description: String?) : FooterSection
    data class Payments(val title: String, val payments: List<FooterLogoEntity>, val fontWeight: Int) : FooterSection
    data class Providers(val title: String, val providers: List<FooterLogoEntity>, val fontWeight: Int) : FooterSection
    data class CopyRight(val text: String) : FooterSection
    data class CustomText(val description: String?) : FooterSection
    data class License(val image: FooterLogoEntity, val title: String? = null, val fontWeight: Int) : FooterSection

    data class ImageBlocks(
        val images: List<FooterLogoEntity>,
        val title: String? = null,
        val fontWeight: Int,
        val isAlignedCenter: Boolean = false,
        val shape: ImageShape = DefaultValues.defaultShape
    ) : FooterSection

    /**
     * Unlike ImageBlocks, every field here must be passed explicitly, and an optional tint color
     * is carried.
     */
    data class Licenses(
        val images: List<FooterLogoEntity>,
        val title: String?,
        val fontWeight: Int,
        val tintColor: CardColor?,
        val isAlignedCenter: Boolean,
        val shape: ImageShape
    ) : FooterSection

    data class CustomerSupport(val text: String, val image: FooterLogoEntity?) : FooterSection {
        /**
         * The support text is passed unchanged as the value for the dial pad.
         */
        fun navigate(): NavigateAction = NavigateAction.OpenDialPad(text)
    }

    data class Social(
        val socialLinks: List<FooterLogoEntity>,
        val title: String?,
        val fontWeight: Int,
        val isAlignedCenter: Boolean
    ) : FooterSection

    data class AgeRestriction(
        val title: String,
        val description: String?,
        val tintColor: CardColor?
    ) : FooterSection

    /**
     * Default values for FooterSection.
     */
    companion object DefaultValues {

        /**
         * Built on first access and shared by every ImageBlocks that keeps the default shape;
         * DpConverter.dp(8) supplies the corner size.
         */
        val defaultShape: SizedShape by lazy { createDefaultTint() }

        private fun createDefaultTint(): SizedShape {
            return SizedShape(DpConverter.dp(8))
        }
    }

}

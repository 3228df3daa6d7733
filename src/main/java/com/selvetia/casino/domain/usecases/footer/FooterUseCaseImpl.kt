/*
 * Turns a brand's control tree into the list of footer sections the UI draws. load fetches the
 * settings and the tree, resolves each top-level control's name to a FooterSectionType and passes
 * it to mapControlToItem. mapControlToItem drops controls that don't match the user's sign-in
 * state, then dispatches to one builder per section type. The builders decode Base64 texts, build
 * logo URLs under the local setting image base, and fall back to font weight 400. Sign-in state
 * comes from whether userSharedObservable holds a value when load runs.
 */
package com.selvetia.casino.domain.usecases.footer

import android.util.Base64
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.response.app.Settings
import com.telbelia.dynamicsapi.data.enums.NestedControlType
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import app.data.configuration.ControlRepository
import footer2.FooterLogoEntity
import footer2.FooterMenuEntity
import footer2.FooterSection
import footer2.FooterSectionType
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color as CardColor
import app.settings2.BrandSettingsRepository
import app.theme.ThemeWrapper
import androidx.compose.ui.unit.dp
import app.user.UserSharedObservable
import app.util4.urlDecode

/**
 * brandSettingsRepository supplies both the Settings and the control tree that load reads;
 * userSharedObservable only counts as authorised when its value is non-null.
 */
class FooterUseCaseImpl(
    private val brandSettingsRepository: BrandSettingsRepository,
    private val repository: ControlRepository,
    private val userSharedObservable: UserSharedObservable,
) : FooterUseCase {
    companion object

    /**
     * A missing text is passed to decodeText as an empty string instead of null, so the About
     * section always gets a String description.
     */
    private fun createTextItem(response: NestedControlsResponse): FooterSection.About {
        return FooterSection.About(
            description = decodeText(response.propertyResponse?.text.orEmpty())
        )
    }

    private fun createAgeRestrictionItem(
        response: NestedControlsResponse,
        settings: Settings,
    ): FooterSection.AgeRestriction {
        return FooterSection.AgeRestriction(
            title = buildString {
                // Uses the minimum age from settings, so 18 gives the title "18+". If
                // brandSettings or clientMinAge is missing, the title becomes "0+".
                append(settings.brandSettings?.clientMinAge ?: 0)
                append("+")
            },
            description = response.propertyResponse?.text,
            tintColor = if (BuildConfigApp.isTotoRO)
                CardColor(ThemeWrapper.sportColors.primary)
            else null,
        )
    }

    private fun buildImageUrl(response: NestedControlsResponse): String {
        // Joins the base URL, the fixed "/footer_images/" folder, jsonMemberClass and extension
        // with no separator. If jsonMemberClass is "visa" and extension is ".png", the result ends
        // in "/footer_images/visa.png". A null part is interpolated as the text "null".
        return "${Config.urls.localSettingImageUrl}/footer_images/${response.propertyResponse?.jsonMemberClass}${response.propertyResponse?.extension}"
    }

    private fun createCopyrightItem(response: NestedControlsResponse): FooterSection.CopyRight {
        return FooterSection.CopyRight(
            text = decodeText(response.propertyResponse?.text.orEmpty())
        )
    }

    private fun createCustomTextItem(response: NestedControlsResponse): FooterSection.CustomText {
        return FooterSection.CustomText(
            description = decodeText(response.propertyResponse?.text.orEmpty())
        )
    }

    /**
     * Adds the image only when jsonMemberClass is non-null, so buildImageUrl is never called
     * without a class name here. The logo's redirect is the control's own url.
     */
    private fun createSocialItem(response: NestedControlsResponse): FooterSection.CustomerSupport {
        return FooterSection.CustomerSupport(
            text = response.propertyResponse?.text.orEmpty(),
            image = if (response.propertyResponse?.jsonMemberClass != null) FooterLogoEntity(
                buildImageUrl(
                    response
                ), response.propertyResponse?.url
            )
            else null,
        )
    }

    private fun mapControlToItem(
        type: FooterSectionType,
        response: NestedControlsResponse,
        settings: Settings,
        authorised: Boolean,
    ): FooterSection? {
        // A control flagged isAuthorised true or false is shown only when that flag equals the
        // current state; a null flag means it is shown to everyone.
        if (response.isAuthorised != null && response.isAuthorised != authorised) return null
        // Guests only see nested controls that are not restricted to authorised users
        val filteredResponse = if (!authorised && !response.nestedControls.isNullOrEmpty())
            // The return inside the elvis exits mapControlToItem itself. So a guest gets no
            // section at all when every nested control is authorised-only. Signed-in users skip
            // this filtering.
            response.copy(nestedControls = response.nestedControls.orEmpty()
                .filter { it.isAuthorised != true }
                .takeIf { it.isNotEmpty() } ?: return null)
        else response
        // The flag is computed from the filtered list, so for guests it reflects only the children
        // they may see.
        val notEmptyNestedControls = !filteredResponse.nestedControls.isNullOrEmpty()

        // SOCIAL, PAYMENTS, PROVIDERS and the three image types need at least one nested control,
        // or they yield no section. The other types are always built once they pass the
        // authorisation check above.
        return when (type) {
            FooterSectionType.SOCIAL -> if (notEmptyNestedControls) createLicenseItem(response) else null
            FooterSectionType.MENU -> createMenuItem(response, authorised)
            FooterSectionType.ABOUT -> createTextItem(response)
            FooterSectionType.AGE_RESTRICTION -> createAgeRestrictionItem(response, settings)
            FooterSectionType.COPYRIGHT -> createCopyrightItem(response)
            FooterSectionType.CUSTOM_TEXT -> createCustomTextItem(response)
            FooterSectionType.PAYMENTS -> if (notEmptyNestedControls) createPaymentsItem(response) else null
            FooterSectionType.PROVIDERS -> if (notEmptyNestedControls) createProvidersItem(response) else null
            FooterSectionType.CUSTOMER_SUPPORT -> createSocialItem(response)
            FooterSectionType.LICENSE -> createImageBlockItem(response)
            // Controls named "LicenseImages" or "LicensesSmall" become a Licenses wrapper; any
            // other name becomes plain ImageBlocks. "LicensesSmall" gets no tint, while
            // "LicenseImages" is tinted with the theme background.
            FooterSectionType.IMAGES,
            FooterSectionType.IMAGES_WRAPPER,
            FooterSectionType.IMAGES_WRAPPER_SMALL,
            -> if (!notEmptyNestedControls) null
            else if (response.name != "LicenseImages" && response.name != "LicensesSmall")
                createImagesItem(response)
            else
                createImagesWrapperItem(
                    response = response,
                    iconBackground = if (response.name == "LicensesSmall") null
                    else CardColor(ThemeWrapper.themeColors.background)
                )
        }
    }

    /**
     * Each nested control becomes one logo with its own URL and redirect. The title may be null,
     * while alignment defaults to false when the property is absent.
     */
    private fun createImagesItem(response: NestedControlsResponse): FooterSection.ImageBlocks {
        return FooterSection.ImageBlocks(
            images = response.nestedControls.orEmpty().map {
                FooterLogoEntity(
                    logoUrl = buildImageUrl(it),
                    redirectUrl = it.propertyResponse?.url
                )
            },
            title = response.propertyResponse?.text,
            fontWeight = response.propertyResponse?.fontWeight ?: 400,
            isAlignedCenter = response.propertyResponse?.isAlignedCenter == true,
        )
    }

    private fun createImageBlockItem(response: NestedControlsResponse): FooterSection {
        // An IMAGE_BLOCK_GROUP turns its children into square-cornered image blocks with an
        // empty-string title fallback. Any other control is treated as a single license image
        // built from its own properties.
        return if (response.typeId == NestedControlType.IMAGE_BLOCK_GROUP) {
            FooterSection.ImageBlocks(
                images = response.nestedControls.orEmpty().map {
                    FooterLogoEntity(
                        logoUrl = buildImageUrl(it),
                        redirectUrl = it.propertyResponse?.url
                    )
                },
                title = response.propertyResponse?.text.orEmpty(),
                fontWeight = response.propertyResponse?.fontWeight ?: 400,
                isAlignedCenter = response.propertyResponse?.isAlignedCenter == true,
                shape = RoundedCornerShape(0.dp),
            )
        } else {
            FooterSection.License(
                image = FooterLogoEntity(
                    logoUrl = buildImageUrl(response),
                    redirectUrl = response.propertyResponse?.url
                ),
                fontWeight = response.propertyResponse?.fontWeight ?: 400,
            )
        }
    }

    private fun createImagesWrapperItem(
        response: NestedControlsResponse,
        iconBackground: CardColor?,
    ): FooterSection.Licenses {
        // The caller's iconBackground is passed through as tintColor, so null leaves the logos
        // untinted.
        return FooterSection.Licenses(
            title = response.propertyResponse?.text,
            fontWeight = response.propertyResponse?.fontWeight ?: 400,
            images = response.nestedControls.orEmpty().map {
                FooterLogoEntity(
                    logoUrl = buildImageUrl(it),
                    redirectUrl = it.propertyResponse?.url
                )
            },
            tintColor = iconBackground,
            isAlignedCenter = response.propertyResponse?.isAlignedCenter == true,
            shape = RoundedCornerShape(0.dp),
        )
    }

    private fun createMenuItem(
        response: NestedControlsResponse,
        authorised: Boolean,
    ): FooterSection.Menu {
        // Applies the same authorisation rule to children and to grandchildren; deeper levels are
        // ignored. Missing children give an empty item list, while a child without children gets a
        // null nestedMenu.
        return FooterSection.Menu(
            items = response.nestedControls
                ?.filter { it.isAuthorised == authorised || it.isAuthorised == null }
                ?.map {
                    FooterMenuEntity(
                        title = it.propertyResponse?.text.orEmpty(),
                        redirectUrl = it.propertyResponse?.url,
                        fontWeight = it.propertyResponse?.fontWeight ?: 400,
                        nestedMenu = it.nestedControls
                            ?.filter { item -> item.isAuthorised == authorised || item.isAuthorised == null }
                            ?.map { sub ->
                                FooterMenuEntity(
                                    title = sub.propertyResponse?.text.orEmpty(),
                                    fontWeight = sub.propertyResponse?.fontWeight
                                        ?: 400,
                                    redirectUrl = sub.propertyResponse?.url
                                )
                            }
                    )
                }.orEmpty()
        )
    }

    private fun createPaymentsItem(response: NestedControlsResponse): FooterSection.Payments {
        return FooterSection.Payments(
            title = response.propertyResponse?.text ?: "Payments",
            payments = response.nestedControls.orEmpty().map {
                FooterLogoEntity(
                    logoUrl = buildImageUrl(it),
                    redirectUrl = it.propertyResponse?.url
                )
            },
            fontWeight = response.propertyResponse?.fontWeight ?: 400
        )
    }

    private fun createProvidersItem(response: NestedControlsResponse): FooterSection.Providers {
        return FooterSection.Providers(
            title = response.propertyResponse?.text ?: "Providers",
            providers = response.nestedControls.orEmpty().map {
                FooterLogoEntity(
                    logoUrl = buildImageUrl(it),
                    redirectUrl = it.propertyResponse?.url
                )
            },
            fontWeight = response.propertyResponse?.fontWeight ?: 400
        )
    }

    /**
     * Builds the Social section used for SOCIAL controls: one logo per nested control, with an
     * empty-string title fallback and alignment off unless set.
     */
    private fun createLicenseItem(response: NestedControlsResponse): FooterSection.Social {
        return FooterSection.Social(
            socialLinks = response.nestedControls.orEmpty().map {
                FooterLogoEntity(
                    logoUrl = buildImageUrl(it),
                    redirectUrl = it.propertyResponse?.url
                )
            },
            title = response.propertyResponse?.text.orEmpty(),
            fontWeight = response.propertyResponse?.fontWeight ?: 400,
            isAlignedCenter = response.propertyResponse?.isAlignedCenter == true,
        )
    }

    // Footer texts arrive Base64-encoded
    private fun decodeText(string: String): String {
        // Base64 decoding happens first, and the bytes are then turned into a String and
        // URL-decoded. Android's Base64.decode throws IllegalArgumentException on malformed input,
        // and nothing here catches it.
        val decodedText: ByteArray = Base64.decode(string, Base64.DEFAULT)
        return String(decodedText).urlDecode()
    }

    /**
     * A control that fails the authorisation check or has too few children adds nothing, so the
     * list can be shorter than the tree.
     */
    override suspend fun load(): List<FooterSection> {
        val settings = brandSettingsRepository.getSettings()
        // A missing tree or a missing top-level children list gives an empty footer rather than an
        // error.
        val items = brandSettingsRepository.getControlTree()
            ?.nestedControls ?: return emptyList()
        return items.mapNotNull { control ->
            val type = FooterSectionType.fromName(control.name) ?: return@mapNotNull null
            mapControlToItem(
                type = type,
                response = control,
                settings = settings,
                authorised = userSharedObservable.value != null,
            )
        }
    }
}

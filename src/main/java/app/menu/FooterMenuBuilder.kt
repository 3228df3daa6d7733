/*
 * Loads footer controls from the control repository in the user's language and turns them into
 * form input items, emitted by a single-value flow. The flavor check decides both which endpoint
 * is called and how the response is shaped. One path prunes the footer tree to an allow-list of
 * names and appends fixed link rows plus a version row to a nested group. The other keeps sections
 * that have children and appends only the version row. Rows are added in place to the groups'
 * mutable field lists, so the returned list is the one passed in.
 */
package app.menu

import app.data.configuration.ControlRepository
import app.flags4.FlavorHelper
import app.form.InputFieldParams
import app.mapper.toFormInput
import app.resources.StringIds
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider
import com.telbelia.dynamicsapi.data.response.control.InformationControlResponse
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class FooterMenuBuilder(
    private val resources: ResourceProvider,
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val flavorHelper: FlavorHelper
) : FooterMenuSource {

    /**
     * A failed response yields a flow that completes with no emission rather than an empty list;
     * the flavor is checked again in buildFooterMenu, which reads footerTreeResponse or
     * controlTreeResponse to match the endpoint chosen here.
     */
    override suspend fun loadFooterMenu(): Flow<List<FormInputType>> {
        val response = if (flavorHelper.hasCustomInfoPageWithFilteredItems()) {
            repository.getFooter(language = sharedPrefs.languageCode)
        } else {
            repository.getInfo(language = sharedPrefs.languageCode)
        }

        return if (response.isSuccessful()) {
            flowOf(buildFooterMenu(response.body()))
        } else emptyFlow()
    }

    private fun buildFooterMenu(data: InformationControlResponse?): List<FormInputType> {
        return if (flavorHelper.hasCustomInfoPageWithFilteredItems()) {
            val includeNames = listOf(
                "About_Company",
                "Requisites",
                "Terms_and_Conditions",
                "Rules_for_visiting",
                "Privacy_policy",
                "Press_contact",
                "Affiliates",
                "Jobs",
                "License",
                "Responsible_gaming",
                "Sponsorship",
                "Account_security",
                "Activate_bonus",
                "All_about_bets",
                "LIVE_betting",
                "Promotions",
                "BeteraNews",
                "Deposit",
                "Withdrawal"
            )
            // A null body or missing tree gives an empty list, so the menu is empty and
            // addFooterMenuGroup finds no group to extend.
            val allNestedControls = data?.footerTreeResponse?.nestedControls.orEmpty()
            val filteredFooterControls =
                allNestedControls.filterNestedControls(includeNames = includeNames)

            // Sections for which toFormInput returns null are dropped.
            val menuItems = filteredFooterControls.mapNotNull { section ->
                section.toFormInput(showLabelSection = false)
            }

            return addFooterMenuGroup(menuItems)
        } else {
            // Only top-level sections with at least one child are kept; the version row goes into
            // the first item only if it is a MenuGroup.
            addVersionToMenu(
                data?.controlTreeResponse?.nestedControls
                    ?.filter { !(it.nestedControls.isNullOrEmpty()) }
                    ?.mapNotNull { section ->
                        section.toFormInput(showLabelSection = false)
                    } ?: emptyList()
            )
        }
    }

    private fun addFooterMenuGroup(fields: List<FormInputType>): List<FormInputType> {
        val mhcControlBtn = buildMhcItem()
        val typesOfGamesBtn = buildTypesOfGamesItem()
        val ageRestrictionBtn = buildAgeRestrictionItem()
        val versionBtn = buildVersionItem()
        // The target is the first field of the first group, itself a MenuGroup: for [Group A
        // [Group B, ...]] the rows go into B; if either level is not a MenuGroup, nothing is
        // added.
        val mobileAppsMenuItem = fields
            .firstOrNull()
            ?.let { firstGroup ->
                (firstGroup as? FormInputType.MenuGroup)
                    ?.fields
            }
            ?.firstOrNull() as? FormInputType.MenuGroup
        // Rows are appended in this order after B's existing fields.
        mobileAppsMenuItem?.fields?.addAll(
            listOf(
                mhcControlBtn,
                typesOfGamesBtn,
                ageRestrictionBtn,
                versionBtn
            )
        )
        return fields
    }

    // Appends the version item to the first group in place.
    private fun addVersionToMenu(fields: List<FormInputType>): List<FormInputType> {
        (fields.firstOrNull() as? FormInputType.MenuGroup)?.fields?.add(buildVersionItem())
        return fields
    }

    /**
     * The label comes from translation prefs and the value is the build's version name.
     */
    private fun buildVersionItem(): FormInputType.InfoMenuItem {
        return FormInputType.InfoMenuItem(
            params = InputFieldParams(
                name = TranslationsPrefService.general.appVersion
            ),
            info = BuildConfigApp.VERSION_NAME
        )
    }

    /**
     * Each link row pairs a translated label with a URL from string resources.
     */
    private fun buildMhcItem(): FormInputType.CollapsableMenuItem {
        return FormInputType.CollapsableMenuItem(
            params = InputFieldParams(
                name = TranslationsPrefService.general.mhcKey,
                url = resources.getString(StringIds.msn_url)
            )
        )
    }

    private fun buildTypesOfGamesItem(): FormInputType.CollapsableMenuItem {
        return FormInputType.CollapsableMenuItem(
            params = InputFieldParams(
                name = TranslationsPrefService.general.typesOfGames,
                url = resources.getString(StringIds.types_of_gambling_url)
            )
        )
    }

    private fun buildAgeRestrictionItem(): FormInputType.CollapsableMenuItem {
        return FormInputType.CollapsableMenuItem(
            params = InputFieldParams(
                name = TranslationsPrefService.general.ageRestriction,
                url = resources.getString(StringIds.age_restriction_url)
            )
        )
    }

    /**
     * Depth-first filter. For Root (unlisted) with children [Jobs, Other], where Other has no
     * listed descendants, the result is a copy of Root holding only [Jobs]; a control with no
     * matches anywhere below it is dropped.
     */
    private fun List<NestedControlsResponse>.filterNestedControls(
        includeNames: List<String>
    ): List<NestedControlsResponse> {
        val result = mutableListOf<NestedControlsResponse>()

        for (control in this) {
            // This overwrites the input control's children before the name check, so even kept
            // controls lose direct children named Mobile_apps, and the response objects themselves
            // are changed.
            control.nestedControls =
                control.nestedControls.orEmpty().removeControlsNamed("Mobile_apps")
            // A listed control is kept with its whole remaining subtree; deeper levels are not
            // filtered.
            if (control.name in includeNames) {
                result.add(control)
            } else {
                val filteredChildren = control.nestedControls
                    .orEmpty()
                    .filterNestedControls(includeNames)

                if (filteredChildren.isNotEmpty()) {
                    // The copy keeps the other fields but replaces the children with only the
                    // matching branches.
                    val clone = control.copy(
                        nestedControls = filteredChildren
                    )
                    result.add(clone)
                }
            }
        }
        return result
    }

    /**
     * Keeps order and removes every control with exactly this name, at this level only.
     */
    private fun List<NestedControlsResponse>.removeControlsNamed(
        removeName: String
    ): List<NestedControlsResponse> {
        val result = mutableListOf<NestedControlsResponse>()

        this.forEach { control ->
            if (control.name != removeName) {
                result.add(control)
            }
        }

        return result
    }
}

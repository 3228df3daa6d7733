/*
 * Loads server-defined UI control trees for a given language: header menu, navigation bar, footer,
 * featured menu, and the login, registration, account and password forms. Each call picks its
 * backend from build flags. With IS_NEW_PLAT set, it uses ControlsApi with a section id and the
 * language sent as both language and lang. Otherwise, with IS_BUILDER set, it uses ControlsService
 * with a URL built from the RetrofitConfig builder URL. In the remaining case it uses ControlApi
 * with a per-form URL built from the language. On the new platform, every call except
 * getForgotPassword reads the logged-in flag from SharedPrefs at call time, so the same request
 * can return different trees before and after login.
 */
package app.data.configuration

import app.api2.ControlApi
import app.network.api.ControlsService
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.helpers.accountFormUrl
import com.selvetia.data.helpers.changePassUrl
import com.selvetia.data.helpers.forgotPassUrl
import com.selvetia.data.helpers.forgotUserNameUrl
import com.selvetia.data.helpers.informationUrl
import com.selvetia.data.helpers.loginFormUrl
import com.selvetia.data.helpers.recoverPassUrl
import com.selvetia.data.helpers.recoverPassViaLinkUrl
import com.selvetia.data.helpers.registrationFormUrl
import com.selvetia.data.helpers.uiCustomizationBuilderUrl
import com.selvetia.data.helpers.uiCustomizationBuilderUrlOneClick
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.telbelia.dynamicsapi.data.enums.AppTopSectionType
import com.telbelia.dynamicsapi.data.response.control.AccountControlResponse
import com.telbelia.dynamicsapi.data.response.control.ChangePasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ControlTree
import com.telbelia.dynamicsapi.data.response.control.ForgetPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.ForgetUsernameControlResponse
import com.telbelia.dynamicsapi.data.response.control.InformationControlResponse
import com.telbelia.dynamicsapi.data.response.control.LoginControlResponse
import com.telbelia.dynamicsapi.data.response.control.MenuContentControlResponse
import com.telbelia.dynamicsapi.data.response.control.MobileNavBarControlResponse
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import com.telbelia.dynamicsapi.data.response.control.RecoverPasswordControlResponse
import com.telbelia.dynamicsapi.data.response.control.RegistrationControlResponse
import featured.FeaturedProductEntity
import retrofit2.Response
import app.mapper.toFeaturedMenuItems
import api2.ControlsApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no results between calls, so each call that reaches a service makes a new request. Most
 * methods hand back the Retrofit Response or the parsed body without checking it, so callers
 * decide how to treat failures.
 */
class UiSectionRepository(
    private val uiCustomizationService: ControlsApi,
    private val customConfigService: ControlApi,
    private val uiCustomizationBuilderService: ControlsService,
    private val retrofitConfig: RetrofitConfig,
    private val sharedPrefs: SharedPrefs,
    private val userSharedObservable: StateFlow<UserShared?>
) : ControlRepository {

    companion object

    /**
     * Read once when the repository is built. getRegistration reads BuildConfigApp.IS_NEW_PLAT
     * directly instead of this field.
     */
    private val isNewPlatform = BuildConfigApp.IS_NEW_PLAT

    /**
     * Walks the header tree by fixed names, Section1 then RightBar then MobileRightMenu, and takes
     * the first match at each level. A missing header, a missing name or a null child list
     * anywhere returns null instead of throwing.
     */
    override suspend fun getMobileRightMenu(language: String): ControlTree? {
        return uiCustomizationService.getHeader(
            section = AppTopSectionType.Header.id,
            language = language,
            lang = language,
            isLoggedIn = sharedPrefs.isLoggedIn
        ).header?.nestedControls
            ?.find { it.name == "Section1" }
            ?.nestedControls?.find { it.name == "RightBar" }
            ?.nestedControls?.find { it.name == "MobileRightMenu" }
    }

    /**
     * There is no branch on build flags here: the new-platform service is always called and its
     * parsed body is returned as is.
     */
    override suspend fun getMobileNavBar(language: String): MobileNavBarControlResponse {
        return uiCustomizationService.getMobileNavMenuControlTree(
            section = AppTopSectionType.MobileNavBar.sectionType,
            language = language,
            lang = language,
            isLoggedIn = sharedPrefs.isLoggedIn
        )
    }

    /**
     * The order of the when branches matters. If both IS_NEW_PLAT and IS_BUILDER are set, the new
     * platform wins. The new platform is addressed by the section's idText, the builder by its
     * sectionType plus builder URL, and the last branch only by a URL derived from the language.
     */
    override suspend fun getChangePassword(language: String): Response<ChangePasswordControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getChangePasswordControlsTree(
                    section = AppTopSectionType.ChangePassword.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            // The language string fills two consecutive positional arguments, mirroring the
            // language and lang pair on the new-platform call.
            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getChangePasswordControlsTree(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.ChangePassword.sectionType,
                language,
                language,
                isLoggedIn = sharedPrefs.isLoggedIn
            )

            else -> customConfigService.getChangePasswordControl(changePassUrl(language))
        }
    }

    /**
     * Same three-way choice and order as getChangePassword, applied to the Info section.
     */
    override suspend fun getInfo(language: String): Response<InformationControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getInformationControlsTree(
                    section = AppTopSectionType.Info.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getInformationControlsTree(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.Info.sectionType,
                language,
                language,
                isLoggedIn = sharedPrefs.isLoggedIn
            )

            else -> customConfigService.getInformationControl(informationUrl(language))
        }
    }

    /**
     * There is no IS_BUILDER check, so any build that is not new-platform goes to the builder
     * service with the one-click URL.
     */
    override suspend fun getOneClickRegistration(language: String): List<NestedControlsResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getOneRegistrationControlsTree(
                    language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            else -> {
                // The builder branch sends no logged-in flag. Its Response is unwrapped, so a
                // missing body, such as an error response, becomes an empty list and looks the
                // same as a form with no controls.
                uiCustomizationBuilderService.getOneRegistrationControlsTree(
                    uiCustomizationBuilderUrlOneClick(retrofitConfig.builderUrl),
                    AppTopSectionType.Registration.idText,
                    language
                ).body() ?: emptyList()
            }
        }
    }

    /**
     * Reuses the information-tree endpoints with the Footer section. There is no legacy URL
     * branch, so every build that is not new-platform calls the builder service.
     */
    override suspend fun getFooter(language: String): Response<InformationControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getInformationControlsTree(
                    section = AppTopSectionType.Footer.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            else -> uiCustomizationBuilderService.getInformationControlsTree(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.Footer.sectionType,
                language,
                language,
                isLoggedIn = sharedPrefs.isLoggedIn
            )
        }
    }

    /**
     * Same three-way choice as getChangePassword for the ForgotUsername section, with the legacy
     * branch using the forgot-username URL.
     */
    override suspend fun getForgotUsername(language: String): Response<ForgetUsernameControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getForgetUsernameControlsTree(
                    section = AppTopSectionType.ForgotUsername.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getForgetUsernameControlsTree(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.ForgotUsername.sectionType,
                language,
                language,
                isLoggedIn = sharedPrefs.isLoggedIn
            )

            else -> customConfigService.getForgetUsernameControl(forgotUserNameUrl(language))
        }
    }

    /**
     * The new platform requests the FeaturedProducts section while the builder requests
     * FeaturedMenu, both marked as widget-based. Builds with neither flag return an empty list at
     * once without any request.
     */
    override suspend fun getFeaturedMenu(language: String): List<FeaturedProductEntity> {
        val response = when {
            isNewPlatform -> {
                uiCustomizationService.getFeaturedProductsControlTree(
                    section = AppTopSectionType.FeaturedProducts.sectionType,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn,
                    isWidgetBase = true
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getFeaturedMenu(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.FeaturedMenu.sectionType,
                language,
                isWidgetBase = true
            )

            else -> return emptyList()
        }

        // Both branches yield the same response type, so one mapping serves them. A null body, a
        // null featuredMenu or a null mapping result each give an empty list; for example, an
        // error response with no body returns [].
        return response.body()?.featuredMenu?.toFeaturedMenuItems().orEmpty()
    }

    /**
     * Always uses the new-platform service. The ss and ps target groups come from the current user
     * snapshot and are both sent as null when no user is set, so the menu can vary by user group.
     */
    override suspend fun getMenuContent(language: String): MenuContentControlResponse {
        return uiCustomizationService.getMainMenuControlTree(
            section = AppTopSectionType.MenuContent.sectionType,
            language = language,
            lang = language,
            isLoggedIn = sharedPrefs.isLoggedIn,
            ssGroup = userSharedObservable.value?.ssTargetGroup,
            psGroup = userSharedObservable.value?.psTargetGroup
        )
    }

    /**
     * Unlike most builder calls, this builder branch passes idText instead of sectionType and
     * sends neither a second language argument nor a logged-in flag.
     */
    override suspend fun getRecoverPassword(language: String): Response<RecoverPasswordControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getRecoverPasswordControlsTree(
                    section = AppTopSectionType.RecoverPassword.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getRecoverPasswordControls(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.RecoverPassword.idText,
                language
            )

            else -> customConfigService.getRecoverPasswordControl(recoverPassUrl(language))
        }
    }

    /**
     * There is no builder branch: every build that is not new-platform, including builder builds,
     * calls the legacy account form URL.
     */
    override suspend fun getAccount(language: String): Response<AccountControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getAccountControlsTree(
                    section = AppTopSectionType.Account.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            else -> customConfigService.getAccountControl(accountFormUrl(language))
        }
    }

    /**
     * The builder branch sends sectionType and the logged-in flag but only one language argument.
     */
    override suspend fun getLoginForm(language: String): Response<LoginControlResponse> {
        return when {
            isNewPlatform -> {
                uiCustomizationService.getLoginForms(
                    section = AppTopSectionType.LoginForm.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getLoginForms(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.LoginForm.sectionType,
                language,
                isLoggedIn = sharedPrefs.isLoggedIn
            )

            else -> customConfigService.getLoginControl(loginFormUrl(language))
        }
    }

    /**
     * Same three-way choice as getChangePassword for the Registration section, using the
     * registration form URL in the legacy branch.
     */
    override suspend fun getRegistration(language: String): Response<RegistrationControlResponse> {
        return when {
            BuildConfigApp.IS_NEW_PLAT -> {
                uiCustomizationService.getRegistrationControlsTree(
                    section = AppTopSectionType.Registration.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = sharedPrefs.isLoggedIn
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getRegistrationControlsTree(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.Registration.sectionType,
                language,
                language,
                isLoggedIn = sharedPrefs.isLoggedIn
            )

            else -> customConfigService.getRegistrationControl(registrationFormUrl(language))
        }
    }

    /**
     * Link-based recovery exists only on the legacy service. On the new platform this throws
     * NotSupportByCDException before any request, so callers must catch it or check the platform
     * first. Builder builds are not special-cased and also reach the legacy via-link URL.
     */
    override suspend fun recoverPasswordViaLink(language: String): Response<RecoverPasswordControlResponse> {
        if (isNewPlatform) {
            throw NotSupportByCDException()
        }
        return customConfigService.getRecoverPasswordControl(recoverPassViaLinkUrl(language))
    }

    override suspend fun getForgotPassword(language: String): Response<ForgetPasswordControlResponse> {
        // Logged-in state is taken from the current user, not from the prefs
        val isLoggedIn = userSharedObservable.value != null
        // The new-platform and builder branches both receive this user-derived flag, and the
        // builder branch passes idText like the new platform does. The legacy branch sends only
        // the forgot-password URL.
        return when {
            isNewPlatform -> {
                uiCustomizationService.getForgetPasswordControlsTree(
                    section = AppTopSectionType.ForgotPassword.idText,
                    language = language,
                    lang = language,
                    isLoggedIn = isLoggedIn
                )
            }

            BuildConfigApp.IS_BUILDER -> uiCustomizationBuilderService.getForgetPasswordControlsTree(
                uiCustomizationBuilderUrl(retrofitConfig.builderUrl),
                AppTopSectionType.ForgotPassword.idText,
                language,
                language,
                isLoggedIn = isLoggedIn
            )

            else -> customConfigService.getForgetPasswordControl(forgotPassUrl(language))
        }
    }
}

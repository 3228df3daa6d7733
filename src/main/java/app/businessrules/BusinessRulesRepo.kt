/*
 * Picks the business-rule popup to show and loads the list of rules, with the
 * BuildConfigApp.IS_NEW_PLAT flag choosing the source each time. On that platform a dialog needs a
 * popup alias: the request params are saved, the data store decides whether the popup is still
 * due, and only then is it fetched from RulesApi and mapped. Otherwise the dialog is built locally
 * from the current user's verification flags. Rules come from RulesApi or RulesService, are mapped
 * by RuleMapper and sorted by trigger type.
 */
package app.businessrules

import api2.RulesApi
import app.mapping.RuleDialogMapper
import app.mapping.RuleMapper
import app.network.api.RulesService
import com.selvetia.casino.domain.entity.rules.CuVerificationData
import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.helpers.businessRuleUrl
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.rules.BusinessRulesDataStore
import com.selvetia.data.store.rules.BusinessRulesDialogParamsData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import rules.RuleEntity

class BusinessRulesRepo(
    private val service: RulesApi,
    private val dataStore: BusinessRulesDataStore,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val builderBusinessRuleService: RulesService
) : BusinessRulesRepository {

    override suspend fun getDialog(data: BusinessRulesDialogParamsData): RuleDialogUIEntity? {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            val alias = data.popupAlias
            // A null or empty alias returns before anything is stored, so those params never reach
            // the data store.
            if (alias.isNullOrEmpty()) return null
            // Params are saved even when the popup then turns out not to be due.
            dataStore.storeRulesDialogParams(data)
            // Only load the popup when the store says it should still be shown
            dataStore.needToShowPopup(alias).map {
                // The first() below takes only the first emitted value, so one store reading at
                // call time decides the result: true triggers the network fetch, false gives null.
                if (it) {
                    fetchPopupRule(alias)
                } else null
            }.first()
        } else {
            buildVerificationPopup()
        }
    }

    // Account verification popup, shown until e-mail, phone and documents are all verified
    private fun buildVerificationPopup(): RuleDialogUIEntity? {
        // Reads a snapshot of the StateFlow, not a subscription; a null user counts as fully
        // unverified, so the popup is returned.
        val userShared = userSharedObservable.value
        val verifiedEmail = userShared?.isEmailVerified ?: false
        val verifiedPhone = userShared?.isMobileVerified ?: false
        val verifiedKyc = userShared?.isDocumentVerified ?: false

        // Example: e-mail and phone verified but documents not gives a dialog with isKYCVerified
        // false.
        return if (verifiedEmail && verifiedPhone && verifiedKyc) {
            null
        } else {
            RuleDialogUIEntity(
                htmlContent = TranslationsPrefService.offers.accountVerification,
                cuVerificationData = CuVerificationData(
                    isEmailVerified = verifiedEmail,
                    isMobileVerified = verifiedPhone,
                    isKYCVerified = verifiedKyc
                )
            )
        }
    }

    private suspend fun fetchPopupRule(alias: String): RuleDialogUIEntity? {
        val response = service.getPopup(alias)
        // A null response or null data yields null instead of a dialog.
        return response?.data?.let {
            val originUrl = Config.originUrl ?: ""
            RuleDialogMapper(originUrl).toDialogEntity(it)
        }
    }

    override suspend fun getRules(): List<RuleEntity> {
        if (BuildConfigApp.IS_NEW_PLAT) {
            val response = service.getRules()
            // A null or empty response skips mapping and gives an empty list.
            return if (response.isNullOrEmpty()) emptyList() else {
                RuleMapper()
                    .mapRules(response)
                    .sortedWith() { left, right ->
                        compareValues(
                            left.triggerType,
                            right.triggerType
                        )
                    }
            }
        } else {
            // Same mapping and sort as the branch above, with only the source changed.
            val response = builderBusinessRuleService.getRules(businessRuleUrl())
            return if (response.isNullOrEmpty()) emptyList() else {
                RuleMapper()
                    .mapRules(response)
                    .sortedWith() { left, right ->
                        compareValues(
                            left.triggerType,
                            right.triggerType
                        )
                    }
            }
        }
    }

    override suspend fun setNotShowAgain(alias: String?, notShowAgain: Boolean) {
        // The alias is lowercased, so flags set under "Promo" and "promo" land on the same key; a
        // null alias is passed on as null.
        dataStore.setNotShowAgain(alias?.lowercase(), notShowAgain)
    }
}

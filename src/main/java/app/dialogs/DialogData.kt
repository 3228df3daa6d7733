/*
 * Defines the payloads that the dialog manager queues. Each subtype carries one dialog's data and
 * passes a fixed DialogType to the sealed base.
 */
package app.dialogs

import app.dialog.events.DialogAction
import com.selvetia.casino.domain.entity.authentication.logininfo.LoginInfoEntity
import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.popups.DialogType

/**
 * type is the key under which DialogManager2 stores a payload. Only one payload per type can be
 * pending, so a later show of the same type replaces the earlier one.
 */
sealed class DialogData(val type: DialogType) {

    data class LastLoginInfo(
        val data: LoginInfoEntity,
    ) : DialogData(DialogType.LAST_LOGIN_INFO)


    data class Verification(
        val forceVerification: Boolean,
    ) : DialogData(DialogType.VERIFICATION)


    data class TermsAndConditions(
        val data: DialogAction,
    ) : DialogData(DialogType.TERMS_AND_CONDITIONS)


    data class BusinessRulesPopup(
        val data: RuleDialogUIEntity,
    ) : DialogData(DialogType.BUSINESS_RULES_POPUP)


    data class BusinessRulesNavigate(
        val data: NavigateAction,
    ) : DialogData(DialogType.BUSINESS_RULES_NAVIGATE)


    data class VerificationBottomSheet(
        val data: RuleDialogUIEntity,
    ) : DialogData(DialogType.BUSINESS_RULES_POPUP)


    data object GarriRioSettings : DialogData(DialogType.RESPONSIBLE_GAMING_SETTINGS)
}

package com.selvetia.casino.feature.eldenex

import android.content.Context
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.prefs.TranslationsPrefService
import dialogs.showConfirmDialog

/**
 * The bonus actions that ask first: each shows a confirmation and calls the view model only when
 * it is accepted. Activation and cancellation also report the click, the approval and the decline.
 */
internal fun activateBonus(model: EldeNexViewModel, context: Context, bonus: BonusEntity) {
    model.onActivateBonusClick(bonus.name)
    context.confirm(bonus, TranslationsPrefService.offers.confirmOfferActivation, TranslationsPrefService.offers.activateButton,
        onAccept = { model.onBonusActivationApprove(bonus.name); model.activateBonus(bonus) },
        onDecline = { model.onBonusActivationDecline(bonus.name) })
}

internal fun cancelBonus(model: EldeNexViewModel, context: Context, bonus: BonusEntity) {
    model.onCancelBonusClick(bonus.name)
    context.confirm(bonus, TranslationsPrefService.offers.confirmOfferCancellation, TranslationsPrefService.offers.cancelButton,
        onAccept = { model.onBonusCancelApprove(bonus.name); model.cancelBonus(bonus) },
        onDecline = { model.onBonusCancelDecline(bonus.name) })
}

internal fun resumeBonus(model: EldeNexViewModel, context: Context, bonus: BonusEntity) {
    context.confirm(bonus, TranslationsPrefService.offers.resumeBonusText, TranslationsPrefService.offers.resumeButton,
        onAccept = { model.resumeBonus(bonus) })
}

internal fun Context.showPauseDialog(model: EldeNexViewModel, bonus: BonusEntity) {
    confirm(bonus, TranslationsPrefService.offers.pauseBonusText, TranslationsPrefService.offers.pauseButton,
        onAccept = { model.pauseBonus(bonus) })
}

// Same JVM signature as the extension above, so it needs a name of its own there.
@JvmName("showPauseDialogFor")
internal fun showPauseDialog(context: Context, model: EldeNexViewModel, bonus: BonusEntity) =
    context.showPauseDialog(model, bonus)

private fun Context.confirm(
    bonus: BonusEntity,
    message: String,
    acceptText: String,
    onAccept: () -> Unit,
    onDecline: () -> Unit = {},
) = showConfirmDialog(
    title = bonus.name.orEmpty(),
    message = message,
    positiveText = acceptText,
    negativeText = TranslationsPrefService.general.cancelButton,
    onPositive = onAccept,
    onNegative = onDecline,
    onDismiss = {},
)

/*
 * Data-binding adapters that carry layout attributes into views, mostly by forwarding a value to a
 * widget or view setter after a null check on the receiver. The betting-label adapters work
 * differently: bindZalraVel, setZalraVelText and bindChequeStatus each work out visibility and
 * text from stake and match flags, translations and theme colours. bindZalraVel also reads the
 * build flag and the size of the bet-slip stake list. The remaining adapters convert stroke
 * widths, set tints and colour filters, and animate text colour.
 */
@file:JvmName("ViewBindings")

package app.binding.views

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Html
import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import app.jalvedor.balance.BalanceType
import app.theme.resolveColor
import app.theme.ThemeWrapper
import app.util4.parseDoubleLenient
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.base.view.widgets.BalanceView
import com.selvetia.app.base.view.widgets.HighlightTextView
import com.selvetia.app.base.view.widgets.StakeText
import com.selvetia.app.base.view.widgets.StakeView
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.linkTermsText
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.card.MaterialCardView

/**
 * Treats the value as pixels and drops the fraction, so 48.7 becomes 48; there is no density
 * scaling, unlike strokeWidth below. Reassigning layoutParams makes the view request a new layout,
 * which changing the height field alone would not do.
 */
@BindingAdapter("viewHeight")
fun setViewHeight(view: View?, height: Float) {
    val layoutParams = view?.layoutParams
    layoutParams?.height = height.toInt()
    view?.layoutParams = layoutParams
}

/**
 * Treats the value as dp and truncates the pixel result: 1.5 at density 2 gives 3 px, and 1.5 at
 * density 2.75 gives 4.125, stored as 4.
 */
@BindingAdapter("strokeWidth")
fun MaterialCardView.setCardStrokeWidth(width: Float) {
    val strokeWidth = (width * resources.displayMetrics.density).toInt()
    this.strokeWidth = strokeWidth
}

@BindingAdapter("strokeColor")
fun MaterialCardView.setCardStrokeColor(color: Int) {
    setStrokeColor(color)
}
@BindingAdapter(
    value = ["app:zalraVel", "app:match", "app:betLocked", "app:factor", "app:isDrawableTintEnabled", "app:isHide"],
    requireAll = false
)
/**
 * Does nothing when the view or match is null. Visibility order: a locked bet hides the view (GONE
 * with isHide, INVISIBLE otherwise). Then any error shows it. Then, in the
 * BuildConfigApp.isBetera build, a positive factor with tint enabled or more than one bet-slip
 * stake shows it. Otherwise it is hidden.
 */
fun TextView?.bindZalraVel(
    stake: Stake?, match: Match?, isBetLocked: Boolean, factor: Double,
    isDrawableTintEnabled: Boolean, isHide: Boolean
) {
    if (match == null || this == null) {
        return
    }
    // A null stake counts as active and error-free here, so only the match flags can make the view
    // visible through the error branch.
    visibility = if (isBetLocked) {
        if (isHide) {
            View.GONE
        } else {
            View.INVISIBLE
        }
    } else if (match.isTournamentError || stake?.isPairingError == true
        || !match.isBetActive || !(stake?.isActive ?: true)
        || stake?.factor == 0.0
    ) {
        View.VISIBLE
    } else {
        // This check uses factor > 0.0, but the text below splits at 1. A factor of 0.5 therefore
        // shows the view with the can-make text, while a factor of 0 leaves it hidden.
        if (BuildConfigApp.isBetera && factor > 0.0
            && (isDrawableTintEnabled || JalveDorManager.getInstance().stakeList.size > 1)
        ) {
            View.VISIBLE
        } else if (isHide) {
            View.GONE
        } else {
            View.INVISIBLE
        }
    }
    // This base styling runs first. Both gold-bet branches below overwrite the background with the
    // accent colour and re-tint the drawables with textOnAccent, so this order must be kept.
    if (!isDrawableTintEnabled) {
        setBackgroundColor(ThemeWrapper.sportColors.main)
    } else {
        compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(
                ThemeWrapper.sportColors.main, PorterDuff.Mode.SRC_IN
            )
        }
    }
    // Text priority is pairing error, tournament error, inactive, then the two gold-bet texts.
    // Error types 1 to 3 each pick their own translation key, and any other type falls back to the
    // generic text. If no branch matches, the text keeps whatever an earlier bind left.
    if (stake?.isPairingError == true) {
        text = when (stake.stakeErrorType) {
            1 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_EXPRESS_BET")
            2 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_ORDINAR_BET")
            3 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_SISTEM_BET")
            else -> TranslationsPrefService.sportTranslations.jalvedorSelectedEventsCannotBeCombined
        }
    } else if (match.isTournamentError) {
        text = TranslationsPrefService.sportTranslations.jalvedorNotEligible
    } else if (stake?.isActive == false || !match.isBetActive) {
        text = TranslationsPrefService.sportTranslations.jalvedorEventIsInactive
    } else if (BuildConfigApp.isBetera && factor > 1 && (isDrawableTintEnabled || JalveDorManager.getInstance().stakeList.size > 1)) {
        text = linkTermsText(
            TranslationsPrefService.sportTranslations.goldbetTitle,
            resources.getString(R.string.goldbet)
        )
        setBackgroundColor(ThemeWrapper.sportColors.accentColor)
        compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(
                ThemeWrapper.sportColors.textOnAccent, PorterDuff.Mode.SRC_IN
            )
        }
    } else if (BuildConfigApp.isBetera && factor <= 1 && (isDrawableTintEnabled || JalveDorManager.getInstance().stakeList.size > 1)) {
        text = linkTermsText(
            TranslationsPrefService.sportTranslations.canMakeGoldbet,
            resources.getString(R.string.goldbet)
        )
        setBackgroundColor(ThemeWrapper.sportColors.accentColor)
        compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(
                ThemeWrapper.sportColors.textOnAccent, PorterDuff.Mode.SRC_IN
            )
        }
    }
}

/**
 * Outside the isBetera build, or with null text, the view is GONE. Otherwise the string is parsed
 * with parseDoubleLenient: values above 1 show the title text and values of 1 or less show the
 * can-make text.
 */
@BindingAdapter("android:goldbet")
fun TextView.setGoldbetText(text: String?) {
    if (BuildConfigApp.isBetera && text != null) {
        if (text.parseDoubleLenient() > 1) {
            this.text = linkTermsText(
                TranslationsPrefService.sportTranslations.goldbetTitle,
                resources.getString(R.string.goldbet)
            )
            visibility = View.VISIBLE
        } else if (text.parseDoubleLenient() <= 1) {
            this.text = linkTermsText(
                TranslationsPrefService.sportTranslations.canMakeGoldbet,
                resources.getString(R.string.goldbet)
            )
            visibility = View.VISIBLE
        }
    } else {
        visibility = View.GONE
    }
    // Runs on every path, so the accent background is set even when the view is GONE.
    setBackgroundColor(ThemeWrapper.sportColors.accentColor)
}

@BindingAdapter(
    value = ["stakeText", "match", "isBetLocked", "isDrawableTintEnabled", "isHide"],
    requireAll = false
)
fun TextView?.setZalraVelText(
    stake: Stake?, match: Match?, isBetLocked: Boolean,
    isDrawableTintEnabled: Boolean, isHide: Boolean
) {
    if (match == null || this == null) return
    // Unlike bindZalraVel, a locked bet is always GONE, and there is no gold-bet state.
    visibility = if (isBetLocked) {
        View.GONE
    } else {
        // As in bindZalraVel, a null stake counts as active, so only the match flags decide here.
        if (match.isTournamentError || stake?.isPairingError == true
            || !match.isBetActive || (!(stake?.isActive ?: true) || stake?.factor == 0.0)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    if (stake?.isPairingError == true) {
        text = when (stake.stakeErrorType) {
            1 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_EXPRESS_BET")
            2 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_ORDINAR_BET")
            3 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_SISTEM_BET")
            else -> TranslationsPrefService.sportTranslations.jalvedorSelectedEventsCannotBeCombined
        }
    } else if (match.isTournamentError) {
        text = TranslationsPrefService.sportTranslations.jalvedorNotEligible
    } else {
        text = TranslationsPrefService.sportTranslations.jalvedorEventIsInactive
    }
    if (!isDrawableTintEnabled) {
        setBackgroundColor(ThemeWrapper.sportColors.main)
    } else {
        compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(
                ThemeWrapper.sportColors.main, PorterDuff.Mode.SRC_IN
            )
        }
    }
}

@BindingAdapter("app:betSourceArguments")
fun setStakeArgumentName(view: StakeView?, argumentName: String?) {
    view?.let {
        it.setArgumentName(argumentName)
    }
}

@BindingAdapter("balanceType")
fun BalanceView?.setBalanceType(type: BalanceType) {
    this?.setType(type)
}

@BindingAdapter("app:teamName")
fun HighlightTextView?.setHighlightTeamName(text: Spannable?) {
    this?.setTeamName(text)
}

@BindingAdapter("factor")
fun StakeView?.setStakeFactor(factor: Double) {
    this?.setFactor(factor)
}

// Shown for mode 1 when used for the bet, for mode 2 otherwise
@BindingAdapter(value = ["jalveDorState", "useForBet"])
fun View?.setVisibleByMode(orderMode: Int, useForBet: Boolean) {
    // For example, mode 1 with useForBet true, or mode 2 with useForBet false, is VISIBLE; any
    // other mode, such as 0, is GONE whatever useForBet is.
    this?.visibility = if ((useForBet && orderMode == 1) ||
        (!useForBet && orderMode == 2)
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter(value = ["app:searchedText"])
fun HighlightTextView?.setHighlightSearchedText(text: String?) {
    this?.setSearchedText(text)
}

@BindingAdapter("android:src")
fun ImageView?.setImageResourceId(id: Int) {
    this?.setImageResource(id)
}

@BindingAdapter("oddSelected")
fun StakeView?.setStakeOddSelected(selected: Boolean) {
    this?.setOddSelected(selected)
}

@BindingAdapter("showVs")
fun StakeView?.setStakeShowVs(showVs: Boolean) {
    this?.setShowVs(showVs)
}

@BindingAdapter("stakeFactor")
fun StakeText?.setStakeTextFactor(factor: Double) {
    this?.setFactor(factor)
}

@BindingAdapter("stakeTextValue")
fun StakeText?.setStakeTextValue(factor: Double) {
    this?.setFactorWithHighlight(factor)
}

@BindingAdapter("android:teamName")
fun HighlightTextView?.setHighlightTeamNameText(text: String?) {
    // Leading and trailing whitespace is trimmed before highlighting; a null name is passed on as
    // null.
    this?.setTeamName(text?.trim())
}

@BindingAdapter(value=["android:textColor", "resolveColor"], requireAll = true)
fun setTextColorRes(view: TextView?, @ColorRes colorRes: Int, resolveColor: Boolean) {
    // With resolveColor true, the id goes through the context's resolveColor; with false, the int
    // goes to setTextColor as it is.
    if (resolveColor) {
        view?.setTextColor(view.context.resolveColor(colorRes))
    } else {
        view?.setTextColor(colorRes)
    }
}

@BindingAdapter("app:setTitle")
fun Toolbar?.setToolbarTitle(title: String?) {
    // A null or empty title leaves the toolbar's current title in place.
    if (!title.isNullOrEmpty()) {
        this?.setTitle(title)
    }
}

@BindingAdapter("stakeValue")
fun StakeView?.setStakeValue(value: Double) {
    this?.setFactorWithHighlight(value)
}

@BindingAdapter("visibleFlag")
fun setVisibleFlag(view: View?, flag: Boolean?) {
    // A null flag counts as false, so the view is GONE.
    view?.visibility = if(flag == true) View.VISIBLE else View.GONE
}

/**
 * Visibility depends only on isPairingError. A non-replaceable factor always writes the inactive
 * text, even while the view is GONE. A replaceable stake with no pairing error leaves the text
 * unchanged.
 */
@BindingAdapter("zalraVel")
fun TextView?.bindChequeStatus(
    stake: ChequeRedactStakeItem
) {
    if (this == null) return
    this.visibility = if (stake.isPairingError) View.VISIBLE else View.GONE
    if (!stake.isReplaceableFactor) {
        this.text = TranslationsPrefService.sportTranslations.jalvedorEventIsInactive
    } else {
        if (stake.isPairingError) {
            this.text = when (stake.stakeErrorType) {
                1 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_EXPRESS_BET")
                2 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_ORDINAR_BET")
                3 -> AppSessionState.translateKey("COUPON_PANEL_CANT_TYPE_SISTEM_BET")
                else -> TranslationsPrefService.sportTranslations.jalvedorSelectedEventsCannotBeCombined
            }
        }
    }
}

@BindingAdapter("backgroundTintColor")
fun setBackgroundTint(view: View?, @ColorInt color: Int) {
    view?.backgroundTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("backgroundTintColor")
fun setBackgroundColorValue(view: View?, @ColorInt color: Int) {
    view?.setBackgroundColor(color)
}

@BindingAdapter("android:textColor")
fun setTextColorValue(view: TextView?, @ColorInt color: Int) {
    view?.setTextColor(color)
}

@BindingAdapter("bal_background_tint")
fun View?.setBackgroundTintColor(@ColorInt color: Int) {
    this?.backgroundTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("android:bulletedData")
fun TextView?.setBulletedHtml(value: String) {
    // Prefixes a bullet and two spaces and appends a line break. The value is parsed as HTML, so
    // any markup it contains is interpreted rather than shown.
    this?.setText(Html.fromHtml("&#x2022;  $value<br>"))
}

@BindingAdapter("imageTint")
fun ImageView?.setImageTint(@ColorInt color: Int) {
    // Goes through ImageViewCompat so the image tint is applied the same way on older API levels.
    this?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color)) }
}

@BindingAdapter("tint")
fun setTint(view: View?, @ColorInt color: Int) {
    // An image is tinted itself; any other view gets a background tint.
    if (view is ImageView) {
        view.setImageTint(color)
    } else {
        view?.backgroundTintList = ColorStateList.valueOf(color)
    }
}

@BindingAdapter("srcColor")
fun ImageView?.setSrcColor(@ColorInt color: Int) {
    // SRC_IN keeps the drawable's alpha and replaces its colour, so the icon shape keeps the new
    // colour.
    this?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

@BindingAdapter(value = ["textColorWithAnimation", "animateColor"], requireAll = true)
fun setTextColorWithAnimation(view: TextView?, @ColorInt color: Int, animate: Boolean) {
    view ?: return
    if (!animate) {
        view.setTextColor(color)
        return
    }
    // Fades from the current colour to the new one.
    ValueAnimator.ofArgb(view.currentTextColor, color).apply {
        addUpdateListener { view.setTextColor(it.animatedValue as Int) }
        start()
    }
}

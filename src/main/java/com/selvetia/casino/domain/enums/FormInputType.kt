/*
 * Describes each kind of form element as a case of one sealed type, so code handling a form can
 * branch over every case. Most cases keep their input in Compose MutableState holders, so UI
 * reading them recomposes when values change. The interfaces a case implements decide which shared
 * properties it must supply: value and params for FormField, an error state for RuntimeCheckInput,
 * an isVisible flag for VisibilityOptionField, an isMatch flag for ComparableField, and a child
 * list for FormGroup. Row, Column and MenuGroup nest other cases in fields. The verification and
 * finish cases carry callbacks or no state at all.
 */
package com.selvetia.casino.domain.enums

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selvetia.data.enums.VerificationType
import app.form.InputFieldParams

/**
 * Being sealed, a when over FormInputType must name every case declared here or add an else
 * branch, so adding a case breaks exhaustive when expressions until they handle it.
 */
sealed class FormInputType {

    /**
     * Starts visible, with isVisible true, while NRNumber below starts hidden and shows only after
     * something sets its isVisible to true.
     */
    data class Text(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        override val error: MutableState<String?> = mutableStateOf(null),
        override val isVisible: MutableState<Boolean> = mutableStateOf(true)
    ) : FormInputType(),
        FormField,
        RuntimeCheckInput,
        VisibilityOptionField

    data class Username(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        override val error: MutableState<String?> = mutableStateOf(null)
    ) : FormInputType(),
        FormField,
        RuntimeCheckInput

    data class NRNumber(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        override val error: MutableState<String?> = mutableStateOf(null),
        override val isVisible: MutableState<Boolean> = mutableStateOf(false)
    ) : FormInputType(),
        FormField,
        RuntimeCheckInput,
        VisibilityOptionField

    /**
     * countryCode stays null until a code is chosen. showAsSingleInput is a plain Boolean rather
     * than state, so it is fixed for the life of the instance.
     */
    data class Phone(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        val countryCode: MutableState<String?> = mutableStateOf(null),
        val showAsSingleInput: Boolean = false,
        override val error: MutableState<String?> = mutableStateOf(null)
    ) : FormInputType(), FormField, RuntimeCheckInput

    /**
     * Has no error state and does not implement RuntimeCheckInput, so it cannot be given an error
     * message through that interface.
     */
    data class EmailOrPhone(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams
    ) : FormInputType(), FormField

    /**
     * isMatch starts true, so the field counts as matching until a comparison sets it false.
     * ConfirmEmail and Password share the same default.
     */
    data class Email(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams, override val error: MutableState<String?> = mutableStateOf(null),
        override val isMatch: MutableState<Boolean> = mutableStateOf(true)
    ) : FormInputType(), FormField, RuntimeCheckInput, ComparableField

    data class Number(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams
    ) : FormInputType(),
        FormField

    data class PromoCode(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams
    ) : FormInputType(),
        FormField

    data class ConfirmEmail(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams, override val error: MutableState<String?> = mutableStateOf(null),
        override val isMatch: MutableState<Boolean> = mutableStateOf(true)
    ) : FormInputType(),
        FormField,
        RuntimeCheckInput,
        ComparableField

    data class Chooser(override val value: MutableState<String> = mutableStateOf(""), override val params: InputFieldParams) : FormInputType(), FormField

    /**
     * chooserIsNumeric and chooserText hold the chooser's own state apart from value. chooserText
     * is null until set.
     */
    data class ChooserWithText(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        val chooserIsNumeric: MutableState<Boolean> = mutableStateOf(false),
        val chooserText: MutableState<String?> = mutableStateOf(null)
    ) : FormInputType(), FormField

    /**
     * currentPassword is a second holder beside value and is null by default.
     */
    data class CurrentPassword(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        val currentPassword: MutableState<String?> = mutableStateOf(null)
    ) : FormInputType(), FormField

    data class Password(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        override val isMatch: MutableState<Boolean> = mutableStateOf(true)
    ) : FormInputType(),
        FormField,
        ComparableField

    /**
     * isChecked is seeded once from params.isChecked when the object is built. After that only the
     * MutableState changes and params is not written back.
     */
    data class Switch(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        val isChecked: MutableState<Boolean> = mutableStateOf(params.isChecked),
        val onSelectedChange: () -> Unit = {}
    ) : FormInputType(),
        FormField

    data class Address(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams
    ) : FormInputType(), FormField

    data class DatePicker(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams
    ) : FormInputType(), FormField

    /**
     * onRefreshClicked is a var, so unlike the other callbacks here it can be replaced after
     * construction. captchaImage stays null until a bitmap is set.
     */
    data class Captcha(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        val captchaImage: MutableState<Bitmap?> = mutableStateOf(null),
        var onRefreshClicked: () -> Unit = {}
    ) : FormInputType(), FormField

    /**
     * Row holds a read-only list of children, while MenuGroup takes a MutableList that can be
     * changed in place.
     */
    data class Row(override val fields: List<FormInputType>) : FormInputType(), FormGroup

    /**
     * info has no default, so every InfoMenuItem must be given it explicitly.
     */
    data class InfoMenuItem(
        override val value: MutableState<String> = mutableStateOf(""),
        override val params: InputFieldParams,
        val submenu: List<CollapsableMenuItem> = listOf(),
        val isExpandable: Boolean = true,
        val info: String
    ) : FormInputType(), FormField

    /**
     * Menu item whose submenu can be expanded or collapsed when [isExpandable] is set.
     */
    data class CollapsableMenuItem(
        override val params: InputFieldParams,
        override val value: MutableState<String> = mutableStateOf(""),
        val submenu: List<CollapsableMenuItem> = listOf(),
        val isExpandable: Boolean = true,
    ) : FormInputType(), FormField

    /**
     * A single stateless object, so every use refers to the same instance.
     */
    object RegistrationSuccess : FormInputType(),
        FinishPage


    /**
     * Starts with VerificationType.None and startTimer true. onCodeTyped receives the typed String
     * and a Boolean and does nothing unless a handler is passed.
     */
    data class VerificationPage(
        val type: MutableState<VerificationType> = mutableStateOf(VerificationType.None),
        val startTimer: MutableState<Boolean> = mutableStateOf(true),
        val emailOrMobile: MutableState<String> = mutableStateOf(""),
        val onCodeTyped: (String, Boolean) -> Unit = { _, _ -> }
    ) : FormInputType(),
        Verification

    /**
     * onVerificationTypeChosen is a no-op by default, so a chosen type goes nowhere unless a
     * handler is supplied.
     */
    data class VerificationPageChoose(
        val mobile: MutableState<String> = mutableStateOf(""),
        val email: MutableState<String> = mutableStateOf(""),
        val onVerificationTypeChosen: (VerificationType) -> Unit = {}
    ) : FormInputType(),
        Verification

    data class MenuGroup(override val fields: MutableList<FormInputType>) : FormInputType(), FormGroup

    /**
     * Like Row, Column holds a read-only list of nested FormInputType children.
     */
    data class Column(override val fields: List<FormInputType>) : FormInputType(), FormGroup
}

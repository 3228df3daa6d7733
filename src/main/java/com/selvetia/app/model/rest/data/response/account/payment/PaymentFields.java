/*
 * Describes one input field of a server-driven payment form: length limits, a required flag, three
 * validation switches with a regex, keys used to fill and submit the value, a field type and its
 * display texts. Four display strings are read through PaymentDescriptionDeserializer rather than
 * bound directly, and mHintRes is set from code rather than from a listed key. Four accessors
 * return fixed values instead of their fields, so those JSON keys have no effect on what callers
 * see.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import com.selvetia.app.model.deserializer.PaymentDescriptionDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PaymentFields {

    /**
     * The fieldType value that marks a checkbox; isCheckbox tests for it, and any other value,
     * including 0 when the key is absent, is not a checkbox.
     */
    private static final int CHECK_BOX = 2;

    /**
     * Both length limits stay 0 when their key is missing.
     */
    @JsonProperty("maxCharacterLength")
    private int maxCharacter;
    @JsonProperty("minCharacterLength")
    private int minCharacter;
    @JsonProperty("required")
    private boolean required;
    @JsonProperty("validateWithRegex")
    private boolean isValidateWithRegex = false;
    @JsonProperty("validateWithMinMax")
    private boolean isValidateWithMinMax;
    @JsonProperty("validateWithMaxLength")
    private boolean isValidateWithMaxLength;
    @JsonProperty("regex")
    private String mRegex;
    @JsonProperty("fillKey")
    private String mFillKey;
    @JsonProperty("requestKey")
    private String requestKey;
    @JsonProperty("newFieldsPath")
    private String mNewFieldsPath;
    @JsonProperty("needClientCard")
    private boolean isNeedClientCard;

    /**
     * Has no JsonProperty key, unlike the fields around it, and is given its value through
     * setHintRes.
     */
    private int mHintRes;

    @JsonProperty("InputType")
    private int inputType;
    @JsonProperty("fieldType")
    private int mFieldType;
    @JsonProperty("defaultText")
    private String mDefaultText;
    /**
     * Hint, text, errorHint and url all go through PaymentDescriptionDeserializer, with as =
     * String.class fixing the result as a string.
     */
    @JsonProperty("hint")
    @JsonDeserialize(as = String.class, using = PaymentDescriptionDeserializer.class)
    private String mHint;
    @JsonProperty("text")
    @JsonDeserialize(as = String.class, using = PaymentDescriptionDeserializer.class)
    private String mCheckboxText;

    @JsonProperty("errorHint")
    @JsonDeserialize(as = String.class, using = PaymentDescriptionDeserializer.class)
    private String mErrorHint;

    @JsonProperty("url")
    @JsonDeserialize(as = String.class, using = PaymentDescriptionDeserializer.class)
    private String mUrl;


    /**
     * These four final fields start at fixed defaults; the matching accessors below return
     * literals rather than reading them.
     */
    @JsonProperty("enable")
    private final boolean isEnable = true;

    @JsonProperty("removable")
    private final boolean isRemovable = false;

    @JsonProperty("action")
    private final int mAction = -1;

    @JsonProperty("autoFill")
    private final int mAutoFill = -1;


    /**
     * Returns -1 whatever the action key held, matching the field default.
     */
    public int getAction() {
        return -1;
    }

    /**
     * Likewise returns -1 regardless of autoFill in the response.
     */
    public int getAutoFill() {
        return -1;
    }

    public String getCheckboxText() {
        return mCheckboxText;
    }

    public String getDefaultText() {
        return mDefaultText;
    }

    public String getErrorHint() {
        return mErrorHint;
    }

    public int getFieldType() {
        return mFieldType;
    }

    public String getFillKey() {
        return mFillKey;
    }

    public String getHint() {
        return mHint;
    }

    public int getHintRes() {
        return mHintRes;
    }

    public int getInputType() {
        return inputType;
    }

    public int getMaxCharacterLength() {
        return maxCharacter;
    }

    public int getMinCharacterLength() {
        return minCharacter;
    }

    public String getNewFieldsPath() {
        return mNewFieldsPath;
    }

    public String getRegex() {
        return mRegex;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * For example fieldType 2 gives true and fieldType 1 gives false.
     */
    public boolean isCheckbox() {
        return mFieldType == CHECK_BOX;
    }

    /**
     * Always true, without reading isEnable.
     */
    public boolean isEnable() {
        return true;
    }

    public boolean isNeedClientCard() {
        return isNeedClientCard;
    }

    /**
     * Always false, without reading isRemovable.
     */
    public boolean isRemovable() {
        return false;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isValidateWithMaxLength() {
        return isValidateWithMaxLength;
    }

    public boolean isValidateWithMinMax() {
        return isValidateWithMinMax;
    }

    public boolean isValidateWithRegex() {
        return isValidateWithRegex;
    }

    public void setCheckboxText(String checkboxText) {
        mCheckboxText = checkboxText;
    }

    public void setDefaultText(String defaultText) {
        this.mDefaultText = defaultText;
    }

    public void setErrorHint(final String errorHint) {
        mErrorHint = errorHint;
    }

    public void setHint(final String hint) {
        mHint = hint;
    }

    public void setHintRes(final int hintRes) {
        mHintRes = hintRes;
    }

    public void setInputType(final int inputType) {
        this.inputType = inputType;
    }

    /**
     * Writes the field read by getMaxCharacterLength, though the setter and getter names differ;
     * setMinCharacter pairs with getMinCharacterLength the same way.
     */
    public void setMaxCharacter(final int maxCharacter) {
        this.maxCharacter = maxCharacter;
    }

    public void setMinCharacter(final int minCharacter) {
        this.minCharacter = minCharacter;
    }

    public void setRegex(String regex) {
        this.mRegex = regex;
    }

    public void setRequestKey(final String requestKey) {
        this.requestKey = requestKey;
    }

    public void setRequired(final boolean required) {
        this.required = required;
    }

    public void setValidateWithMaxLength(boolean validateWithMaxLength) {
        isValidateWithMaxLength = validateWithMaxLength;
    }

    public void setValidateWithMinMax(boolean validateWithMinMax) {
        isValidateWithMinMax = validateWithMinMax;
    }

    public void setValidateWithRegex(boolean validateWithRegex) {
        isValidateWithRegex = validateWithRegex;
    }
}

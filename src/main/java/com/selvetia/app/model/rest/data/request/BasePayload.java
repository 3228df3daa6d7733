/*
 * Shared fields for JSON request bodies: subclasses inherit a partner id and the current language,
 * which Jackson writes under several key spellings.
 */
package com.selvetia.app.model.rest.data.request;

import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.AppSessionState;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BasePayload {

    /**
     * The same constant is written twice, under PartnerId and partnerId.
     */
    @JsonProperty(value = "PartnerId")
    private final int mPartnerId = 3000061;
    @JsonProperty(value = "partnerId")
    private final int partnerId = 3000061;

    /**
     * Field initializers read the language when the object is constructed. A payload therefore
     * keeps that language even if the setting changes before it is sent.
     */
    @JsonProperty(value = "LanguageId")
    private final int mLanguageId = AppPreferences.getLanguageId();

    @JsonProperty(value = "Lang")
    private final String mLanguageCode = AppSessionState.getLanguage();

    /**
     * LanguageId, langId and LangId each read AppPreferences.getLanguageId separately, so all
     * three carry the value current at construction.
     */
    @JsonProperty(value = "langId")
    private final int languageCode = AppPreferences.getLanguageId();

    @JsonProperty(value = "LangId")
    private final int languageId = AppPreferences.getLanguageId();
}

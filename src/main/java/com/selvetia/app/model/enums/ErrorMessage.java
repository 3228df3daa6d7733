/*
 * String error keys; each value matches its constant name except for ERROR_USER_BLOCKED.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorMessage {

    String DEPOSIT_OR_TRANSFER_AMOUNT = "DEPOSIT_OR_TRANSFER_AMOUNT";
    String USER_PASSPORT_NOT_VERIFIED = "USER_PASSPORT_NOT_VERIFIED";
    String USER_MOBILE_PASSPORT_NOT_VERIFIED = "USER_MOBILE_PASSPORT_NOT_VERIFIED";
    String ERROR_LOW_MONEY = "ERROR_LOW_MONEY";
    /**
     * Comparisons against a received key must use this exact value, spelling included, not the
     * constant's name.
     */
    String ERROR_USER_BLOCKED = "LOGIN_LOCKED_USER_BLOKED";
    String ERROR_NOT_LOGGED_IN = "ERROR_NOT_LOGGED_IN";
    String EXCEED_CONFIGURED_MAX_BET_AMOUNT = "EXCEED_CONFIGURED_MAX_BET_AMOUNT";
    String DEPOSIT_FROM_CARD = "DEPOSIT_FROM_CARD";
}

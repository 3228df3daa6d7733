/*
 * Int codes naming deposit form parameters, held as compile-time constants in a source-only
 * annotation, so no enum objects exist at run time.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DepositParams {

    /**
     * NONE is -1, below every positive code, so it can never match a real parameter.
     */
    int NONE = -1;

    int EMAIL = 1;

    int USER_EXCHANGER_TAG = 2;

    int USER_ID = 3;

    int ALIAS = 4;

    int FIRST_NAME = 5;

    int LAST_NAME = 6;

    int BIRTH_DATE = 7;

    int COUNTRY = 8;

    int PAYMENT_SYSTEM_NAME = 9;

    int USER_NAME = 10;

    int PHONE = 11;

    int ACTION_CHOOSER = 12;

    int EXCHANGER = 13;

    /**
     * Values don't follow declaration order: CURRENCY is 16, FULL_NAME 15 and ACTION_CHOOSER_1 14.
     * A new code must be checked against the whole list, not only the last line.
     */
    int CURRENCY = 16;

    int FULL_NAME = 15;

    int ACTION_CHOOSER_1 = 14;

    int ACTION_CHOOSER_2 = 17;

    int PASSPORT = 18;

    int ADDRESS = 19;

    int BANK_NAME = 20;

    int CITY = 21;

    int ZIP_CODE = 22;

    int COUNTRY_CODE = 23;

    int PARTNER_URL = 24;

    int ACTION_CHOOSER_SINGLE = 25;

    int ACTION_CHOOSER_3 = 26;

    int LANG_ID = 27;

    int REGISTERED_COUNTRY_CODE = 28;

    int PAYMENT_NAME = 29;

    int PAYMENT_GETWAY_ID = 30;
}

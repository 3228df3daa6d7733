/*
 * Int codes 1 through 22 for profile fields, one per field with no gaps or repeats; the first four
 * and CARD_BANK_NO are written in hex.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProfileItemType {

    int FIRST_NAME = 0x1;
    int LAST_NAME = 0x2;
    int SECOND_LAST_NAME = 0x3;
    int SHEBA_NUMBER = 0x4;
    int BANK_NAME = 5;
    int BIRTH_DATE = 6;
    int DOCUMENT_TYPE = 7;
    int COUNTRY = 8;
    int CITY = 9;
    int ADDRESS = 10;
    int CURRENCY = 11;
    int PASSPORT_ID = 12;
    int POST_CODE = 13;
    int GENDER = 14;
    /**
     * 0xf is 15, which keeps the sequence unbroken between GENDER and ACCOUNT_HOLDER.
     */
    int CARD_BANK_NO = 0xf;
    int ACCOUNT_HOLDER = 16;
    int MOBILE_NUMBER = 17;
    int EMAIL = 18;
    int PATRONYMIC = 19;
    int IDENTIFICATION_NUMBER = 20;
    int REFERRAL_ID = 21;
    int ACCOUNT_NUMBER = 22;
}

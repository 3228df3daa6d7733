/*
 * Int codes 0 to 4 for the kinds of list data used during registration.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RegistrationListDataType {

    int COUNTRY = 0x0;
    int CURRENCY = 0x1;
    int DOCUMENTTYPES = 0x2;
    int CITY = 0x3;
    int BANK = 0x4;
}

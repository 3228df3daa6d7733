/*
 * Int codes for the outcome of phone authentication, with NONE at 0 listed last but numerically
 * lowest.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PhoneAuthResponseState {

    int VERIFICATION = 0x1;
    int REGISTER = 0x2;
    int OPEN_APP = 0x3;
    int NONE = 0x0;
}

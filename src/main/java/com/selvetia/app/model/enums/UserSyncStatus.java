/*
 * Int codes for login sync outcomes; the values are 0, 2, 3 and 4, with no constant for 1.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserSyncStatus {

    int NO_STATUS = 0x0;
    int LOGIN_IS_MATCH = 0x2;
    int LOGIN_NOT_EXISTS = 0x3;
    int LOGIN_EXISTS = 0x4;
}

/*
 * Int codes 1 to 4 for payment system kinds, with a withdrawal status code at 4.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentSystemType {

    int ONLINE = 0x1;
    int OFFLINE = 0x2;
    int BET_SHOP = 0x3;
    int WITHDRAWAL_STATUS = 0x4;
}

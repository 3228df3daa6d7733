/*
 * Int codes for which payments a view shows: deposits 1, withdrawals 2, both 3.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentViewType {

    int DEPOSIT = 0x1;
    int WITHDRAWAL = 0x2;
    int ALL = 0x3;
}

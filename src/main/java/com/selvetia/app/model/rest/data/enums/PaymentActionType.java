/*
 * Int codes for payment action widgets, kept as source-only constants.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentActionType {
    int NONE = -1;
    int CHOOSER = 1;
    int TIME_PICKER = 2;
    int CHOOSER_1 = 3;
    int CHOOSER_2 = 4;
    /**
     * CHOOSER_CARDS is 6 and CHOOSER_SINGLE is 5, so declaration order differs from value order.
     */
    int CHOOSER_CARDS = 6;
    int CHOOSER_SINGLE = 5;
}

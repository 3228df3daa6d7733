/*
 * Int codes for preset time ranges, from 1 for 24 hours up to 6 for 3 months. UserOrderPayload
 * sends one as timeFilter.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeFilterType {
    int HOUR_24 = 1;
    int DAY_3 = 2;
    int DAY_7 = 3;
    int WEEKS_2 = 4;
    int MONTH_1 = 5;
    int MONTH_3 = 6;
}

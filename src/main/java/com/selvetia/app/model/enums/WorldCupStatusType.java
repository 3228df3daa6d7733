/*
 * Int status codes 1 to 4 for pending, win, lost and return, plus 7 for cancelled, skipping 5 and
 * 6.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorldCupStatusType {

    int STATUS_TYPE_PENDING = 1;
    int STATUS_TYPE_WIN = 2;
    int STATUS_TYPE_LOST = 3;
    int STATUS_TYPE_RETURN = 4;
    int CANCELLED = 7;
}

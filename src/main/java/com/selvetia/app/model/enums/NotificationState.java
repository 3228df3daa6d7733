/*
 * Int codes 0 to 6 for notification states, with ALL at 0 next to the single states.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationState {

    int ALL = 0x0;
    int PENDING = 0x1;
    int SENT = 0x2;
    int FAILED = 0x3;
    int NOT_FOUND = 0x4;
    int SWIPE = 0x5;
    int READ = 0x6;
}

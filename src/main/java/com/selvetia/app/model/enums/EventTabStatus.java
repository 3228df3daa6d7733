/*
 * Int codes -2 to 2 for an event tab's fragment state, with DEFAULT at 0.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventTabStatus {

    int NOT_ADDED = -2;
    int REMOVE_FRAGMENT = -1;
    int DEFAULT = 0;
    int ADD_FRAGMENT = 1;
    int ADDED = 2;
}

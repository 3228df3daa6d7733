/*
 * Int codes for whose turn it is: none 0, home 1, away 2.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayerTurn {

    int NONE = 0;
    int HOME = 1;
    int AWAY = 2;
}

/*
 * Int codes for update kinds, listed out of numeric order: sport 11, championship 22, tournament
 * 33, match 44.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UpdateType {

    int SPORT = 11;
    int TOURNAMENT = 33;
    int CHAMPIONSHIP = 22;
    int MATCH = 44;
}

/*
 * Int codes for match timing: 0 pre-match, 1 live, 2 for both.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MatchType {

    int PRE_MATCH_TYPE = 0;
    int LIVE_TYPE = 1;
    int BOTH_TYPE = 2;
}

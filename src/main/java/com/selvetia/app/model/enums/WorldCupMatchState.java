/*
 * Int codes 1 to 3 for a match's stage: pre-match, live, finished.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorldCupMatchState {

    int PRE_MATCH = 0x1;
    int LIVE = 0x2;
    int FINISHED = 0x3;
}

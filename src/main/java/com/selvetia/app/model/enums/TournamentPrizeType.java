/*
 * Int codes 1 to 3 for tournament prize kinds: real money, gift and bonus.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TournamentPrizeType {

    int REAL_MONEY = 1;
    int GIFT = 2;
    int BONUS = 3;
}

/*
 * Int codes 1 to 3 for prize kinds, in the same order as TournamentPrizeType.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorldCupPrizeType {

    int REAL_MONEY = 1;
    int MATERIAL_GIFT = 2;
    int USER_BONUS = 3;
}

/*
 * Int codes 0 to 3 for the event tabs: home, live, sports and favourites.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventTabType {

    int HOME = 0;
    int LIVE = 1;
    int SPORTS = 2;
    int FAVOURITES = 3;
}

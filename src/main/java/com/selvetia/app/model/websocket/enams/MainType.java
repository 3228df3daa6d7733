/*
 * Profit main-type codes; StakeUtils.findProfit picks among them from a stake's main and
 * super-main flags.
 */
package com.selvetia.app.model.websocket.enams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainType {
    int NONE = 0;
    int MAIN = 1;
    int SUPER_MAIN = 2;
}

/*
 * Int codes 1 to 3 for the connection kind: wifi, mobile or none.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConnectionStatus {

    int WIFI = 0x1;
    int MOBILE = 0x2;
    int NO_CONNECTION = 0x3;
}

/*
 * Int codes for tax kinds, kept as source-only constants, with 0 meaning undefined.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaxTypeInfo {
    int UNDEFINED = 0;
    int BET = 1;
    int WIN = 2;
    int PURE_WIN = 3;
}

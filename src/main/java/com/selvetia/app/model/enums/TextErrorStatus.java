/*
 * Int codes for a text input's validation state: empty 0, error 1, validated 2.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TextErrorStatus {

    int EMPTY = 0x0;
    int ERROR = 0x1;
    int VALIDATED = 0x2;
}

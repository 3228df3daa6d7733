/*
 * Int codes for bet generator event kinds, kept as compile-time constants; the annotation itself
 * is dropped after compiling.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BetGeneratorEventTypes {
    int NONE = 0;
    int PRE_MATCH = 1;
    int LIVE = 2;
}

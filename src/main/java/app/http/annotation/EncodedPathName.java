/*
 * Runtime-retained annotation pairing a required string value with an allowUnsafeNonAsciiValues
 * flag that is false unless set.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedPathName {
  String value();

  boolean allowUnsafeNonAsciiValues() default false;
}

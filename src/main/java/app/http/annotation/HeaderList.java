/*
 * Runtime-retained annotation taking a required array of strings and an allowUnsafeNonAsciiValues
 * flag, false by default.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderList {
  String[] value();
  boolean allowUnsafeNonAsciiValues() default false;
}

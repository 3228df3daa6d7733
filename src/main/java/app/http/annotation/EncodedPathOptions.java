/*
 * Runtime-retained annotation with one element, allowUnsafeNonAsciiValues, which defaults to
 * false.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedPathOptions {
  boolean allowUnsafeNonAsciiValues() default false;
}

/*
 * Runtime-retained annotation with a single encoded flag that defaults to false.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedFlag {
  boolean encoded() default false;
}

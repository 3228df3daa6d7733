/*
 * Runtime-retained annotation with an optional string value and an encoding element that defaults
 * to "binary".
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingValueName {
  String value() default "";

  String encoding() default "binary";
}

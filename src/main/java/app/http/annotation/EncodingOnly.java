/*
 * Runtime-retained annotation whose single encoding element defaults to "binary".
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingOnly {
  String encoding() default "binary";
}

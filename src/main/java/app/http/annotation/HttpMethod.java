/*
 * Runtime-retained annotation giving a required method string, an optional path, and a hasBody
 * flag that is false unless set.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMethod {
  String method();

  String path() default "";

  boolean hasBody() default false;
}

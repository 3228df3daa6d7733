/*
 * Marker annotation kept at runtime, so reflection can detect it.
 */
package app.lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}

/*
 * Marker annotation with no elements, retained at runtime for reflective lookup.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RawMarker {}

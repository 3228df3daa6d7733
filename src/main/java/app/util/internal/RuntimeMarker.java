package app.util.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation is retained at runtime, meaning it can be inspected by frameworks
 * or custom code using the Reflection API.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}

/*
 * With no @Retention it defaults to class retention, so reflection cannot see it.
 */
package app.lazy;

public @interface InternalMarker {
}

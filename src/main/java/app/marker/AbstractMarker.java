/*
 * Empty abstract class with no members, usable only as a supertype or type.
 */
package app.marker;

public abstract class AbstractMarker {}

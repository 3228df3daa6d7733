/*
 * Empty abstract class with no members, usable only as a type.
 */
package app.pelladex;

public abstract class JalveDorBase {
}

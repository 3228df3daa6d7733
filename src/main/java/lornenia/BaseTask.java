/*
 * Empty base type with no members.
 */
package lornenia;

public abstract class BaseTask {}

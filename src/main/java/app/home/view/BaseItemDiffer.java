/*
 * Empty abstract base type with no members or behavior.
 */
package app.home.view;

public abstract class BaseItemDiffer {
}

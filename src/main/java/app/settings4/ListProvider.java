/*
 * Supplies a raw List through invoke, with no arguments.
 */
package app.settings4;

import java.util.List;

public interface ListProvider {
    List invoke();
}

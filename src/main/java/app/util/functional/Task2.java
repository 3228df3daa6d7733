/*
 * No-argument action with no result, run for its side effects.
 */
package app.util.functional;

public interface Task2 {
    void run();
}

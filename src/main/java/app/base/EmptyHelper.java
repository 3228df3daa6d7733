/*
 * Package-private class with only an empty public no-argument constructor and no state.
 */
package app.base;

class EmptyHelper {

    public EmptyHelper() {
    }
}

/*
 * Empty package-private class with only a no-argument constructor.
 */
package ioutil;

class Placeholder {
    public Placeholder() {
    }
}

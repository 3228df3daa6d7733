/*
 * Three outcome values, each carrying a fixed private integer code: 1, 2 or 3.
 */
package app.bet.variants;

public enum Outcome {
    CORRECT(1),
    INCORRECT(2),
    VOID(3);

    private final int code;

    Outcome(int code) {
        this.code = code;
    }
}

/*
 * Enumerates three rule target kinds: Main, Selected and HasRule.
 */
package app.cashout;

public enum RuleTarget {
    Main,
    Selected,
    HasRule
}

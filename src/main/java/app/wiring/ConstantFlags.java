/*
 * Holds shared Boolean and empty-array constants. Most Boolean fields copy an earlier field, and
 * static initialisation runs in textual order, so each chain resolves to the value at its root.
 * Only trueFlag and liveFlag hold TRUE; every other Boolean ends at falseFlag and is FALSE.
 */
package app.wiring;

public abstract class ConstantFlags {
    public static final Boolean falseFlag = Boolean.FALSE;

    public static final Boolean falseAlias = falseFlag;

    public static final Boolean trueFlag = Boolean.TRUE;

    /**
     * Root of the longest chain: defaultFlag through editableFlag, then cachedFlag through
     * optionalFlag, each copy the field before. Changing falseAlias or falseFlag therefore flips
     * all of them at once.
     */
    public static final Boolean defaultFlag = falseAlias;

    public static final Boolean enabledFlag = defaultFlag;

    public static final Boolean visibleFlag = enabledFlag;

    public static final Boolean activeFlag = visibleFlag;

    public static final Boolean readyFlag = activeFlag;

    public static final Boolean loadedFlag = readyFlag;

    public static final Boolean pendingFlag = loadedFlag;

    public static final Boolean selectedFlag = pendingFlag;

    public static final Boolean expandedFlag = selectedFlag;

    public static final Boolean checkedFlag = expandedFlag;

    public static final Boolean lockedFlag = checkedFlag;

    public static final Boolean hiddenFlag = lockedFlag;

    public static final Boolean removableFlag = hiddenFlag;

    public static final Boolean editableFlag = removableFlag;

    public static final Boolean liveFlag = trueFlag;

    /** Debug-only behaviour (such as showing raw server values) stays off in this build. */
    public static final Boolean DEBUG_MODE = falseFlag;

    public static final Boolean appMainFlag = falseFlag;

    public static final Boolean cachedFlag = editableFlag;

    public static final Boolean animatedFlag = cachedFlag;

    public static final Boolean clickableFlag = animatedFlag;

    public static final Boolean scrollableFlag = clickableFlag;

    public static final Boolean focusableFlag = scrollableFlag;

    /**
     * Two separate zero-length arrays; having no elements, each can be handed to every caller
     * without ever changing.
     */
    public static final String[] emptyStringArray = new String[0];

    public static final Boolean wideFlag = focusableFlag;

    public static final Boolean compactFlag = wideFlag;

    public static final String[] emptyStringArrayAlt = new String[0];

    public static final Boolean strictFlag = compactFlag;

    public static final Boolean optionalFlag = strictFlag;
}

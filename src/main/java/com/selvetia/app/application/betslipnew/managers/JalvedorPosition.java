/*
 * Enumerates fixed offsets in dp; each constant carries one integer value, which getDp and
 * getDpValue both return unchanged.
 */
package com.selvetia.app.application.betslipnew.managers;

public enum JalvedorPosition {
    Default_0_Dp(0),
    Position_50_Dp(50),
    Position_86_Dp(86),
    Position_80_Dp(80),
    Position_100_Dp(100),
    ;

    private final int dpValue;

    JalvedorPosition(int dpValue) {
        this.dpValue = dpValue;
    }

    public int getDp() {
        return dpValue;
    }

    public int getDpValue() {
        return dpValue;
    }

    /**
     * Holds every constant in declaration order as a Kotlin entries list.
     */
    private static final kotlin.enums.EnumEntries<JalvedorPosition> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(JalvedorPosition.values());
}

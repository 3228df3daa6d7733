/*
 * Integer resource identifiers for attributes, assigned in the static initializer. Because they
 * are not compile-time constants, callers read the fields at run time instead of having the values
 * inlined, and the fields cannot be used as switch case labels.
 */
package app.resources2;

public abstract class AttrRes {
    public static final int alpha;
    public static final int font;
    public static final int fontProviderAuthority;
    public static final int fontProviderCerts;
    public static final int fontProviderFallbackQuery;
    public static final int fontProviderFetchStrategy;
    public static final int fontProviderFetchTimeout;
    public static final int fontProviderPackage;
    public static final int fontProviderQuery;
    public static final int fontProviderSystemFontFamily;
    public static final int fontStyle;
    public static final int fontVariationSettings;
    public static final int fontWeight;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns;
    public static final int shortcutMatchRequired;
    public static final int ttcIndex;

    static {
        // The id value, not the field name, selects the resource, so each value must match the
        // application's compiled resource table.
        alpha = 2130968629;
        font = 2130969155;
        fontProviderAuthority = 2130969157;
        fontProviderCerts = 2130969158;
        fontProviderFallbackQuery = 2130969159;
        fontProviderFetchStrategy = 2130969160;
        fontProviderFetchTimeout = 2130969161;
        fontProviderPackage = 2130969162;
        fontProviderQuery = 2130969163;
        fontProviderSystemFontFamily = 2130969164;
        fontStyle = 2130969165;
        fontVariationSettings = 2130969166;
        fontWeight = 2130969167;
        lStar = 2130969284;
        queryPatterns = 2130969635;
        shortcutMatchRequired = 2130969711;
        ttcIndex = 2130969984;
        // Assigned out of declaration order; this is harmless because each field is set exactly
        // once, before the class can be used.
        nestedScrollViewStyle = 2130969564;
    }
}

/*
 * Integer resource IDs for attributes, held as static constants so code can refer to attributes by
 * name without resolving them at runtime.
 */
package app.res.attr;

/**
 * Only static constants; being abstract, the class cannot be instantiated directly.
 */
public abstract class AttributeIds {
    public static final int alpha = 2130968629;
    public static final int coordinatorLayoutStyle = 2130968958;
    /**
     * Font attributes: the font itself, style, weight, variation settings, collection index, and
     * font provider authority, package, query, certificates, fetch strategy and timeout.
     */
    public static final int font = 2130969155;
    public static final int fontProviderAuthority = 2130969157;
    public static final int fontProviderCerts = 2130969158;
    public static final int fontProviderFetchStrategy = 2130969160;
    public static final int fontProviderFetchTimeout = 2130969161;
    public static final int fontProviderPackage = 2130969162;
    public static final int fontProviderQuery = 2130969163;
    public static final int fontStyle = 2130969165;
    public static final int fontVariationSettings = 2130969166;
    public static final int fontWeight = 2130969167;
    public static final int keylines = 2130969283;
    /**
     * Layout attributes for anchoring, anchor gravity, behavior, inset edges and keylines.
     */
    public static final int layout_anchor = 2130969298;
    public static final int layout_anchorGravity = 2130969299;
    public static final int layout_behavior = 2130969300;
    public static final int layout_dodgeInsetEdges = 2130969349;
    public static final int layout_insetEdge = 2130969362;
    public static final int layout_keyline = 2130969363;
    public static final int statusBarBackground = 2130969777;
    public static final int ttcIndex = 2130969984;
}

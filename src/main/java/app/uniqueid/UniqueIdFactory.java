/*
 * Builds an identifier string from three optional numbers.
 */
package app.uniqueid;

public abstract class UniqueIdFactory {

    public static final String create(Integer icon, Integer text, Integer contentDescription) {
        return UniqueIdFactory.buildId(icon, text, contentDescription);
    }

    private static final String buildId(Integer icon, Integer text, Integer contentDescription) {
        // String concatenation writes a null as the text null, so create(1, null, 3) returns
        // UniqueId1null3.
        return "UniqueId" + icon + text + contentDescription;
    }
}

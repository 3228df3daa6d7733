/*
 * Robolectric tests of the URL helpers and of StringUtilsKt's check for shared bet links.
 */
package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Links: cleaned before they are opened, API endpoints joined, and shared bet links recognised. */
@RunWith(RobolectricTestRunner.class)
public class LinkHelpersTest {

    @Test
    public void webLinksAreCleanedAndOtherSchemesRefused() {
        // Surrounding spaces are trimmed, doubled slashes collapsed, the path's trailing slash and
        // the empty "empty=" parameter dropped, and the fragment kept.
        assertEquals("https://example.com/a/b?q=1#top",
                UrlHelpersKtKt.normalizeUrl("  https://example.com//a//b/?q=1&empty=#top "));
        // A scheme other than the web ones and a link without a host both give null.
        assertNull(UrlHelpersKtKt.normalizeUrl("ftp://example.com/file"));
        assertNull(UrlHelpersKtKt.normalizeUrl("https:///path"));
    }

    @Test
    public void endpointSegmentsAreAppendedToTheBase() {
        assertEquals("https://api.example/v1/user/info", UrlHelpersKtKt.appendEndpoint("https://api.example/v1", "user/info"));
    }

    @Test
    public void sharedBetLinksMatchWithOrWithoutTheSiteAndLanguage() {
        // A bare path and a full link on the base site, with or without a language segment such as
        // "en", match; another host or a missing id does not.
        String base = "https://site.example/";
        assertTrue(StringUtilsKt.isJalvedorLink("/sport/jalvedor-id/42", base));
        assertTrue(StringUtilsKt.isJalvedorLink("https://site.example/en/sport/jalvedor-id/AB-12", base));
        assertFalse(StringUtilsKt.isJalvedorLink("https://other.example/sport/jalvedor-id/42", base));
        assertFalse(StringUtilsKt.isJalvedorLink("/sport/jalvedor-id/", base));
    }
}

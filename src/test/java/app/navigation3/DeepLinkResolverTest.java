/*
 * Checks that DeepLinkResolver.resolveNavigation turns a link, given the origin, into a
 * NavigateAction. Null and empty links give Nothing, the origin or "/" gives the home page, and
 * other hosts open in the bottom sheet or outside the app. The platform URL is set before each
 * test.
 */
package app.navigation3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.data.configs.BuildConfigApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Links that the app's screens and pushes hand over, resolved to where the app goes. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {

    private static final String ORIGIN = "https://origin.example";

    /** The platform address that the start sets from the app's settings before any link comes. */
    @Before
    public void setPlatformUrl() {
        // The platform URL is the origin followed by "/platform/".
        BuildConfigApp.INSTANCE.setBASE_PLATFORM_URL(ORIGIN + "/platform/");
    }

    @Test
    public void emptyLinksStayAndTheOriginOpensTheHomePage() {
        // assertSame is used because Nothing and OpenHomePage are single instances, while actions
        // that carry a URL are compared with assertEquals.
        assertSame(NavigateAction.Nothing.INSTANCE, DeepLinkResolver.INSTANCE.resolveNavigation(null, ORIGIN));
        assertSame(NavigateAction.Nothing.INSTANCE, DeepLinkResolver.INSTANCE.resolveNavigation("", ORIGIN));
        assertSame(NavigateAction.OpenHomePage.INSTANCE, DeepLinkResolver.INSTANCE.resolveNavigation(ORIGIN, ORIGIN));
        // A bare "/" resolves like the full origin.
        assertSame(NavigateAction.OpenHomePage.INSTANCE, DeepLinkResolver.INSTANCE.resolveNavigation("/", ORIGIN));
    }

    @Test
    public void sheetHostsOpenInTheBottomSheetAndNewsHostsOutsideTheApp() {
        assertEquals(new NavigateAction.OpenUrlOnBottomSheet("https://sheet-one.example/", false),
                DeepLinkResolver.INSTANCE.resolveNavigation("https://sheet-one.example/", ORIGIN));
        // Although this link's host is the origin, it resolves to OpenUrlExternal carrying the
        // whole link unchanged, not to the home page.
        String news = "https://origin.example/go?to=PORTAL-ONE.example/story";
        assertEquals(new NavigateAction.OpenUrlExternal(news), DeepLinkResolver.INSTANCE.resolveNavigation(news, ORIGIN));
    }
}

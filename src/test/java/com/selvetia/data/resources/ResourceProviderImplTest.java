package com.selvetia.data.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvetia.melbetgh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that the build packages with aapt, read as the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceProviderImplTest {

    @Test
    public void readsTheAppsAndTheLibrariesPackagedResources() {
        ResourceProvider provider = new ResourceProviderImpl(RuntimeEnvironment.getApplication());
        assertEquals("Sportsbook", provider.getString(R.string.app_name));
        // A library's resource, through the library's own R, from the same package.
        assertTrue(provider.getInteger(com.google.android.material.R.integer.material_motion_duration_long_1) > 0);
    }
}

package com.selvetia.data.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The OS version that the network headers report, looked up by API level. */
public class SystemVersionTest {

    @Test
    public void namesListedLevelsAndFallsBackForUnlistedOnes() {
        assertEquals("Pie (9)", SystemVersion.INSTANCE.getNameByApi(28));
        assertEquals("12", SystemVersion.INSTANCE.getVersionByApi(32));
        assertEquals("36", SystemVersion.INSTANCE.getNameByApi(36));
        assertEquals("0.0", SystemVersion.INSTANCE.getVersionByApi(0));
    }
}

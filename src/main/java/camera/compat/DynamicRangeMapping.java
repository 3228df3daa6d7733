/*
 * Keeps a static two-way lookup between numeric dynamic range profile keys and e0_2 range values,
 * filled once in the static block. Four ranges map to exactly one key each, and two ranges map to
 * groups of four keys. The list stored for a range fixes the order in which findSupportedProfile
 * tries its keys. getRangeForProfile reads the forward map and findSupportedProfile reads the
 * reverse one; both return null for values that are not in the tables.
 */
package camera.compat;

import android.hardware.camera2.params.DynamicRangeProfiles;

import b0.e0_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DynamicRangeMapping {
    private static final Map<Long, e0_2> profileToRange = new HashMap<>();
    private static final Map<e0_2, List<Long>> rangeToProfiles = new HashMap<>();

    static {
        Long key = 1L;
        e0_2 range = e0_2.d;
        profileToRange.put(key, range);
        rangeToProfiles.put(range, Collections.singletonList(key));
        Long key1 = 2L;
        profileToRange.put(key1, e0_2.f);
        rangeToProfiles.put(profileToRange.get(key1), Collections.singletonList(key1));
        Long key2 = 4L;
        e0_2 range2 = e0_2.g;
        profileToRange.put(key2, range2);
        rangeToProfiles.put(range2, Collections.singletonList(key2));
        Long key3 = 8L;
        e0_2 range3 = e0_2.h;
        profileToRange.put(key3, range3);
        rangeToProfiles.put(range3, Collections.singletonList(key3));
        // List order, not numeric order, decides which key findSupportedProfile returns first for
        // this range.
        List<Long> groupKeys = Arrays.asList(new Long[]{64L, 128L, 16L, 32L});
        for (Long key4 : groupKeys) {
            profileToRange.put(key4, e0_2.i);
        }
        rangeToProfiles.put(e0_2.i, groupKeys);
        List<Long> groupKeys1 = Arrays.asList(new Long[]{1024L, 2048L, 256L, 512L});
        for (Long key4 : groupKeys1) {
            profileToRange.put(key4, e0_2.j);
        }
        rangeToProfiles.put(e0_2.j, groupKeys1);
    }

    public static Long findSupportedProfile(e0_2 dynamicRange, DynamicRangeProfiles profiles) {
        List<Long> candidates = rangeToProfiles.get(dynamicRange);
        if (candidates != null) {
            Set<Long> supportedProfiles = profiles.getSupportedProfiles();
            Iterator<Long> it = candidates.iterator();
            while (it.hasNext()) {
                long profile = it.next().longValue();
                // Example: for e0_2.i the candidates are 64, 128, 16, 32. If the device supports
                // 16 and 128, 128 is returned because it comes first.
                if (supportedProfiles.contains(Long.valueOf(profile))) {
                    return Long.valueOf(profile);
                }
            }
        }
        return null;
    }

    public static e0_2 getRangeForProfile(long profile) {
        return profileToRange.get(Long.valueOf(profile));
    }
}

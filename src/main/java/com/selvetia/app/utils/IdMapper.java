/*
 * Translates one set of integer ids to another through a fixed table of sixteen pairs.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

public abstract class IdMapper {

    private static final SparseIntArray idMap = new SparseIntArray() {
        {
            put(1, 1);
            put(10, 2);
            put(4, 3);
            put(3, 4);
            put(13, 10);
            put(12, 11);
            put(6, 7);
            put(18, 5);
            put(30, 17);
            put(8, 9);
            put(36, 14);
            put(2, 20);
            put(22, 19);
            put(17, 18);
            put(5, 6);
            put(14, 12);
        }
    };

    public static int mapId(int originalId) {
        // SparseIntArray.get returns 0 for an unknown key, so mapId(10) gives 2 and mapId(7) gives
        // 0.
        return idMap.get(originalId);
    }
}

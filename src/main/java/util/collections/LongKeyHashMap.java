/*
 * Open-addressing hash map from primitive long keys to objects: keys and values sit in parallel
 * arrays beside a control array holding one status byte per slot, eight packed into each long,
 * with a sentinel byte after the last slot. put calls findOrInsert, which probes groups of eight
 * control bytes for the key's 7-bit tag, confirms by comparing keys, and otherwise claims a free
 * slot. When the growth budget is used up, rehashIfNeeded either reorganises the table in place
 * with rehash or rebuilds it larger with resize. control, keys, values, capacity and size are
 * inherited fields that all these steps share.
 */
package util.collections;

public final class LongKeyHashMap extends BonusFilterSource {

    /**
     * How many more free slots inserts may claim before a rehash or resize; set to the growth
     * limit minus size, and lowered only when an insert takes a slot whose byte was 0x80.
     */
    private int growthLeft;

    public LongKeyHashMap(int initialCapacity) {
        super(null);

        // Negative capacities go to q1.d_2.a with this message; zero passes the check.
        if (!(initialCapacity >= 0)) {
            q1.d_2.a("Capacity must be a positive value.");
        }

        int tableSize = LongKeyHashUtils.tableSizeFor(initialCapacity);
        initSlots(tableSize);
    }

    private final void rehashIfNeeded() {
        // Clean up in place while size * 32 <= capacity * 25, otherwise grow
        if (capacity > 8 &&
                Long.compareUnsigned(
                        /* x = */ ze0.z_2.b(ze0.z_2.b(size) * 32L),
                        /* y = */ ze0.z_2.b(ze0.z_2.b(capacity) * 25L)
                ) <= 0) {
            // A capacity of 8 or less always goes to resize instead.
            rehash();
        } else {
            resize(LongKeyHashUtils.nextCapacity(capacity));
        }
    }

    private final void rehash() {
        long[] ctrl = control;
        int cap = capacity;
        long[] ks = keys;
        Object[] vs = values;

        LongKeyHashUtils.clearControl(ctrl, cap);

        // Every slot is visited: 0x80 bytes are remembered in firstDeleted as swap space, 0xFE
        // bytes are entries still to be placed, and any other byte is skipped; each placed entry
        // ends with its 7-bit tag written.
        int i = 0;
        int firstDeleted = -1;

        while (i != cap) {
            // Slot i's byte is in long i>>3 at shift (i&7)*8; e.g. slot 13 is long 1, shift 40.
            int bi = i >> 3;
            long w = ctrl[bi];
            int shift = (i & 7) << 3;

            long st = (w >> shift) & 0xFFL;

            // 0x80: free slot
            if (st == 128L) {
                firstDeleted = i;
                i++;
                continue;
            }

            // Only 0xFE slots hold entries that still have to be placed
            if (st != 254L) {
                i++;
                continue;
            }

            // findOrInsert and resize mix keys the same way, so the probe start from h >>> 7 and
            // the tag h & 0x7F agree in all three places.
            int h = Long.hashCode(ks[i]) * -862048943;
            h ^= h << 16;

            int h1 = h >>> 7;
            int foundPos = findEmptySlot(h1);
            int currentPos = h1 & cap;

            // Entry already sits in the probe group it would land in: only restore its tag
            boolean isLocalGroup = ((foundPos - currentPos) & cap) / 8 ==
                ((i - currentPos) & cap) / 8;

            // E.g. capacity 15, currentPos 3, foundPos 9, i 5: (9-3)&15 = 6 and (5-3)&15 = 2 both
            // divide to group 0, so the entry keeps its slot.
            if (isLocalGroup) {
                ctrl[bi] = ((long) (h & 0x7F) << shift) | (~(255L << shift) & ctrl[bi]);
                // Keep the trailing copy of the first group in sync
                ctrl[kotlin.collections.n_2.j0(ctrl)] =
                        (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;

            } else {
                int fi = foundPos >> 3;
                long fw = ctrl[fi];
                int fShift = (foundPos & 7) << 3;

                if (((fw >> fShift) & 0xFFL) == 128L) {
                    // Target slot is free: move the entry there and free the current one
                    ctrl[fi] = (fw & ~(255L << fShift)) | ((long) (h & 0x7F) << fShift);
                    ctrl[bi] = (ctrl[bi] & ~(255L << shift)) | (128L << shift);

                    ks[foundPos] = ks[i];
                    ks[i] = 0L;
                    vs[foundPos] = vs[i];
                    vs[i] = null;
                    firstDeleted = i;
                } else {
                    // Target slot holds an entry not yet placed: swap through a free slot
                    ctrl[fi] = ((long) (h & 0x7F) << fShift) | (fw & ~(255L << fShift));
                    // If no free slot has been passed yet, one after i is looked up to serve as
                    // scratch for the swap.
                    if (firstDeleted == -1) firstDeleted = LongKeyHashUtils.findEmptyFrom(ctrl, i + 1, cap);

                    // Three-way move through the scratch slot: the target's entry comes to i and
                    // the current entry goes to foundPos.
                    ks[firstDeleted] = ks[foundPos];
                    ks[foundPos] = ks[i];
                    ks[i] = ks[firstDeleted];

                    vs[firstDeleted] = vs[foundPos];
                    vs[foundPos] = vs[i];
                    vs[i] = vs[firstDeleted];

                    // Revisit this slot, it now holds the swapped-in entry
                    i--;
                }

                ctrl[kotlin.collections.n_2.j0(ctrl)] =
                        (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
            }
            i++;
        }
        updateGrowthLeft();
    }

    /**
     * Returns the slot for key: its existing slot when tag and key match, else a newly claimed
     * slot with the tag written and size raised; put then stores key and value there.
     */
    private final int findOrInsert(long key) {
        int h = Long.hashCode(key) * -862048943;
        h ^= h << 16;

        int h1 = h >>> 7;
        int insertTag = h & 0x7F;
        int currentPos = h1 & capacity;
        int stride = 0;

        while (true) {
            int bi = currentPos >> 3;
            int shift = (currentPos & 7) << 3;

            // Read 8 control bytes starting at currentPos
            long group = (control[bi] >>> shift)
                    | ((control[bi + 1] << (64 - shift)) & (-(long) shift >> 63));

            long tag = insertTag;

            // eqMask flags bytes of the group that may equal the tag; each flag is confirmed
            // against keys, so a false flag costs only one comparison.
            long xor = group ^ (tag * 72340172838076673L);
            long eqMask = (xor - 72340172838076673L) & ~xor & 0x8080808080808080L;

            while (eqMask != 0) {
                int offset = Long.numberOfTrailingZeros(eqMask) >> 3;
                int targetIdx = (currentPos + offset) & capacity;
                if (keys[targetIdx] == key) {
                    return targetIdx; // key already present
                }
                eqMask &= eqMask - 1;
            }

            // This mask flags 0x80 bytes only, not 0xFE or 0xFF; reaching a free slot means the
            // key is not stored further along the probe.
            long emptyMask = (~group << 6) & group & 0x8080808080808080L;

            if (emptyMask != 0) {
                int insertPos = findEmptySlot(h1);

                // findEmptySlot also accepts 0xFE slots, and reusing one costs no growth budget,
                // so only a 0x80 target with growthLeft at 0 triggers rehashIfNeeded and a fresh
                // search.
                if (growthLeft == 0) {
                    boolean isDeletedSlot = ((control[insertPos >> 3] >> ((insertPos & 7) << 3)) & 0xFF) == 254;
                    if (!isDeletedSlot) {
                        rehashIfNeeded();
                        insertPos = findEmptySlot(h1);
                    }
                }

                size++;
                long[] ctrl = control;
                int slotIdx = insertPos >> 3;
                long current = ctrl[slotIdx];
                int slotShift = (insertPos & 7) << 3;
                growthLeft -= ((current >> slotShift) & 0xFFL) == 128L ? 1 : 0;

                // Write the tag and its mirrored copy
                int cap = capacity;
                ctrl[((insertPos - 7) & cap) + (cap & 7) >> 3] = ctrl[slotIdx] =
                        (current & ~(255L << slotShift)) | (tag << slotShift);
                return insertPos;
            }
            // Stride grows by 8 each round, so groups start at offsets 8, 24, 48 and so on from
            // the first, wrapping through the capacity mask.
            stride += 8;
            currentPos = (currentPos + stride) & capacity;
        }
    }

    private final int findEmptySlot(int hash) {
        int currentPos = hash & capacity;
        int stride = 0;

        while (true) {
            int bi = currentPos >> 3;
            int shift = (currentPos & 7) << 3;

            long group = (control[bi] >>> shift)
                    | ((control[bi + 1] << (64 - shift)) & (-(long) shift >> 63));

            // Flags both 0x80 and 0xFE bytes, never 0xFF or tags below 0x80, so 0xFE slots are
            // reusable here.
            long emptyMask = group & (~group << 7) & 0x8080808080808080L;

            if (emptyMask != 0) {
                return (currentPos + (Long.numberOfTrailingZeros(emptyMask) >> 3)) & capacity;
            }
            stride += 8;
            currentPos = (currentPos + stride) & capacity;
        }
    }

    private final void updateGrowthLeft() {
        growthLeft = LongKeyHashUtils.growthLimit(getCapacity()) - size;
    }

    private final void initControl(int capacity) {
        long[] ctrl;
        if (capacity == 0) {
            ctrl = LongKeyHashUtils.EMPTY_CONTROL;
        } else {
            // Room for every slot, the sentinel and eight trailing bytes for group reads past the
            // end; e.g. capacity 15 gives (30 & ~7) >> 3 = 3 longs, 24 bytes.
            ctrl = new long[(capacity + 15 & ~7) >> 3];
            // Mark every slot empty (0x80)
            kotlin.collections.n_2.x(ctrl, -9187201950435737472L, 0, 0, 6, null);
        }

        this.control = ctrl;
        // Sentinel byte (0xFF) right after the last slot
        int sentinelIdx = capacity >> 3;
        // E.g. capacity 15 puts the sentinel in long 1 at shift 56, byte 15.
        long sentinelBits = 255L << ((capacity & 7) << 3);
        ctrl[sentinelIdx] = (ctrl[sentinelIdx] & ~sentinelBits) | sentinelBits;

        updateGrowthLeft();
    }

    private final void initSlots(int capacity) {
        // Zero stays zero and uses EMPTY_CONTROL; any other request gets at least 7 slots.
        int cap = (capacity > 0) ? Math.max(7, LongKeyHashUtils.capacityForSize(capacity)) : 0;
        this.capacity = cap;

        initControl(cap);

        this.keys = new long[cap];

        this.values = new Object[cap];
    }

    private final void resize(int newCapacity) {
        // Old arrays are held in locals because initSlots replaces them; size is unchanged, so the
        // growthLeft that initSlots computes already counts the entries copied below.
        long[] oldCtrl = control;
        long[] oldKeys = keys;
        Object[] oldValues = values;
        int oldCapacity = this.capacity;

        initSlots(newCapacity);

        long[] newCtrl = control;
        long[] newKeys = keys;
        Object[] newValues = values;
        int newMask = capacity;

        for (int i = 0; i < oldCapacity; i++) {
            long st = (oldCtrl[i >> 3] >> ((i & 7) << 3)) & 0xFF;

            // Tags below 0x80 mark occupied slots
            if (st < 128) {
                long k = oldKeys[i];
                int h = Long.hashCode(k) * -862048943;
                h ^= h << 16;

                // The new table holds no keys yet, so entries go straight to a free slot without
                // any key comparison.
                int pos = findEmptySlot(h >>> 7);
                int bi = pos >> 3;
                int shift = (pos & 7) << 3;

                // Write the tag and its mirrored copy
                newCtrl[((pos - 7) & newMask) + (newMask & 7) >> 3] = newCtrl[bi] =
                        (newCtrl[bi] & ~(255L << shift)) | ((long) (h & 0x7F) << shift);

                newKeys[pos] = k;
                newValues[pos] = oldValues[i];
            }
        }
    }

    /**
     * Removes all entries.
     */
    public final void clear() {
        size = 0;
        long[] ctrl = control;

        // EMPTY_CONTROL is a static array that every zero-capacity map points at, so it is never
        // written.
        if (ctrl != LongKeyHashUtils.EMPTY_CONTROL) {
            kotlin.collections.n_2.x(ctrl, -9187201950435737472L, 0, 0, 6, null);

            long[] cleared = control;
            int cap = capacity;
            int sentinelIdx = cap >> 3;
            long sentinelBits = 255L << ((cap & 7) << 3);
            cleared[sentinelIdx] = (cleared[sentinelIdx] & ~sentinelBits) | sentinelBits;
        }

        // Values are nulled so the map drops its references; keys are primitives and stay in
        // place.
        kotlin.collections.n_2.v(values, null, 0, capacity);

        updateGrowthLeft();
    }

    public final void put(long key, Object value) {
        // A key already present gets its value replaced in the same slot; rewriting the key leaves
        // it unchanged.
        int targetIdx = findOrInsert(key);
        keys[targetIdx] = key;
        values[targetIdx] = value;
    }
}

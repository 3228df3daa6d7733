/*
 * Holds object slots where out-of-range reads return null and writes past the end grow the
 * storage. Growing copies the slots into a larger AtomicReferenceArray and swaps the volatile
 * reference.
 */
package calvovan;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class GrowableAtomicArray {
   @NotNull
   private volatile AtomicReferenceArray<Object> array;

   public GrowableAtomicArray(int initialCapacity) {
      this.array = new AtomicReferenceArray<Object>(initialCapacity);
   }

   public final int size() {
      return this.array.length();
   }

   public final Object get(int i) {
      AtomicReferenceArray<Object> array = this.array;
      // Reads the field only once, so the bounds check and the read use the same array.
      return i < array.length() ? array.get(i) : null;
   }

   public final void set(int i, Object value) {
      AtomicReferenceArray<Object> oldArray = this.array;
      int oldSize = oldArray.length();
      if (i < oldSize) {
         oldArray.set(i, value);
      } else {
         // grow to fit the index, at least doubling the current size
         int newSize = kotlin.ranges.RangesKt.coerceAtLeast(i + 1, oldSize * 2);
         // For example, with a size of 4, writing index 5 gives max(6, 8) = 8 slots, while writing
         // index 20 gives 21.
         AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<Object>(newSize);

         for (int j = 0; j < oldSize; ++j) {
            newArray.set(j, oldArray.get(j));
         }

         newArray.set(i, value);
         // The new array is published only after the copy and the new write, so readers never see
         // it half filled.
         this.array = newArray;
      }
   }
}

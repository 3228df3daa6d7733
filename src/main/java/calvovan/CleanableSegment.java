package calvovan;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

/**
 * A segment whose single int counter packs a pointer count in the upper 16 bits and a cleaned
 * count in the lower bits.
 */
abstract public class CleanableSegment extends ConcurrentLinkedListNode<CleanableSegment> implements NotCompleted {
   private static final AtomicIntegerFieldUpdater pointersUpdater;

    public final long index;

    // upper 16 bits hold the pointer count, the lower bits the cleaned slot count
    private volatile int cleanedAndPointers$volatile;

    private static final AtomicIntegerFieldUpdater updater() {
        return pointersUpdater;
    }

    public CleanableSegment(long id, CleanableSegment prev, int pointers) {
        super(prev);
        this.index = id;
        // Starts with the given pointers and zero cleaned. For example, 2 pointers gives 2 << 16 =
        // 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
   public boolean isRemoved() {
      // True once the whole counter equals getMaxSlots, which happens only when no pointers remain
      // and the low part has reached getMaxSlots, and only if isTail() is false.
      return updater().get(this) == this.getMaxSlots() && !this.isTail();
   }

   public final boolean tryRelease() {
      // Subtracting 65536 (1 << 16) drops one pointer and leaves the low part unchanged. It
      // returns true only if that was the last pointer and the low part already equals
      // getMaxSlots.
      return updater().addAndGet(this, -65536) == this.getMaxSlots() && !this.isTail();
   }

   abstract public int getMaxSlots();

   abstract public void onCancellation(int itemIdx, Throwable cause, CoroutineContext ctx);

   public final void addPointer() {
      // Adds one to the low part. When the total reaches getMaxSlots with no pointers, remove() runs,
      // once per crossing.
      if (updater().incrementAndGet(this) == this.getMaxSlots()) {
         this.remove();
      }
   }

   public final boolean tryIncrementPointers() {
      AtomicIntegerFieldUpdater updater = updater();

      int current;
      do {
         current = updater.get(this);
         // A segment that has reached getMaxSlots with isTail() false cannot gain pointers again, so
         // the loop gives up rather than revive it.
         if (current == this.getMaxSlots() && !this.isTail()) {
            return false;
         }
      } while (!updater.compareAndSet(this, current, current + '\uffff' + 1));

      return true;
   }

   static {
      pointersUpdater = AtomicIntegerFieldUpdater.newUpdater(CleanableSegment.class, "cleanedAndPointers$volatile");
   }
}

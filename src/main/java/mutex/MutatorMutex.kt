package mutex

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs mutations one at a time behind a lock. A new mutation cancels the current one when its
 * priority is at least as high; otherwise the new mutation is rejected.
 */
class MutatorMutex {
    /**
     * Holds the mutation that most recently won enqueueMutation, or null once that mutation has
     * finished and cleared itself.
     */
    private val currentMutation = AtomicReference<Mutation?>(null)
    private val mutex = Mutex()

    private fun enqueueMutation(mutation: Mutation) {
        // Retry loop: if another caller swaps the reference between get and compareAndSet, the
        // value is read again and its priority is checked again.
        while (true) {
            val currentMutation = currentMutation.get()
            if (currentMutation != null && !mutation.hasPriorityOver(currentMutation)) {
                throw CancellationException(
                    "Current mutation had a higher priority"
                )
            }
            if (this.currentMutation.compareAndSet(currentMutation, mutation)) {
                // The old mutation is cancelled only after the swap succeeds, so a caller that
                // loses the race never cancels a mutation it did not replace.
                currentMutation?.cancel()
                break
            }
        }
    }

    /**
     * Cancels the current mutation if [priority] is at least as high as its priority, then waits
     * until no other mutation holds the lock and runs [block].
     *
     * @param priority the desired priority of this mutation.
     * @param block the code to be executed during this mutation.
     *
     * @throws CancellationException if the current mutation has a higher priority, or if this
     * mutation is cancelled by a later one.
     *
     * @return the result from calling [block].
     */
    suspend fun <R> mutate(
        priority: MutatePriority,
        block: suspend () -> R
    ): R = coroutineScope {
        // coroutineScope always provides a Job, so the non-null assertion holds. Cancelling that
        // Job cancels block.
        val mutation = Mutation(priority, coroutineContext[Job]!!)
        enqueueMutation(mutation)
        // The lock is taken after enqueueing because the cancelled previous mutation keeps the
        // lock until its finally runs. This call waits for that to finish.
        mutex.lock()
        try {
            block()
        } finally {
            // compareAndSet rather than set: if a later mutation has already replaced this one,
            // that later entry must stay in place.
            currentMutation.compareAndSet(mutation, null)
            mutex.unlock()
        }
    }

    /**
     * Tries to run [block] synchronously behind the lock. The block will run immediately in this
     * case and the call will return true if there are no other mutations going on. If there are
     * other mutations in progress, this will exit without running the block and will return false.
     */
    fun tryMutate(block: () -> Unit): Boolean {
        // This bypasses priority entirely. It only succeeds when nothing holds the lock, and it
        // never cancels a running mutation.
        if (mutex.tryLock()) {
            try {
                block()
            } finally {
                mutex.unlock()
            }
            return true
        }
        return false
    }

    private class Mutation(val priority: MutatePriority, val job: Job) {
        /**
         * Uses >= so that a newer mutation of equal priority replaces the older one.
         */
        fun hasPriorityOver(other: Mutation) = priority >= other.priority
        fun cancel() = job.cancel()
    }
}

package app.queues;

/**
 * Joins IntQueue and zg0.b_2 and declares nothing of its own.
 */
public interface SizedQueue extends IntQueue, flowcontrol.Subscription {
}

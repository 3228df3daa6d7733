package app.queues;

/**
 * Joins IntQueue and flowcontrol.Subscription and declares nothing of its own.
 */
public interface SizedQueue extends IntQueue, flowcontrol.Subscription {
}

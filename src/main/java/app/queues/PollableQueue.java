/*
 * Queue whose poll is redeclared without the checked Throwable clause.
 */
package app.queues;

public interface PollableQueue extends Queue {
    @Override
    Object poll();
}

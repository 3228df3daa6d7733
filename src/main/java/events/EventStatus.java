/*
 * Distinguishes events that are still active from ones already completed.
 */
package events;

public enum EventStatus {

	ACTIVE_EVENTS, COMPLETED_EVENTS
}

/*
 * Two participant kinds: one given by sport type, one by team.
 */
package events;

public enum ParticipantType {

	SPORT_TYPE, TEAM_TYPE
}

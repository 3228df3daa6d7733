/*
 * Declares a single callback that takes a tag, an integer level and a message.
 */
package app.leaderboard;

public interface LogSink {
    void write(String tag, int level, String message);
}

/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package app.channels.internal;

public abstract class ChannelBase {
}

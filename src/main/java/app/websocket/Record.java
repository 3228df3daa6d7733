/*
 * Empty common base type of JackpotInfo and JackpotItem.
 */
package app.websocket;

abstract class Record {
}

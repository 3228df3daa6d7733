/*
 * Declares an empty abstract class; it has no members and no behavior.
 */
package com.selvetia.app.application.details.sections.liveinfo;

public abstract class LiveInfoBase {
}

/*
 * Receives selection gesture events: start, stop, cancel, taps and drags.
 */
package text;

public interface SelectionActions {
    void onCancel();

    void onDrag(long j11);

    void onDragStart(long j11);

    void onStart();

    void onStop();

    void onTap(long j11);
}

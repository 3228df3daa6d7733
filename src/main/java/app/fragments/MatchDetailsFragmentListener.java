/*
 * Declares one callback, onFragmentCreated, that receives a LiveMatchDetailsFragment2 instance.
 */
package app.fragments;

import androidx.annotation.NonNull;

public interface MatchDetailsFragmentListener {
    void onFragmentCreated(@NonNull LiveMatchDetailsFragment2 matchDetailsFragment2);
}

/*
 * Callback that receives the JalveDorFragment once it is ready.
 */
package app.pelladex;

import com.selvetia.app.application.jalvedor.JalveDorFragment;

public interface JalveDorFragmentListener {
    void onJalveDorFragmentReady(JalveDorFragment fragment);
}

/*
 * Callback that receives an updated Stake together with a coeffVariance double.
 */
package app.websocket.callback;

import com.selvetia.app.model.websocket.data.response.Stake;

public interface StakeUpdateCallback {
    void onStakeUpdated(Stake stake, double coeffVariance);
}

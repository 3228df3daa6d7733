/*
 * Callback that receives the position whose stake changed.
 */
package app.pelladex;

public interface OnStakeChangedListener {

	void onStakeChanged(int position);
}

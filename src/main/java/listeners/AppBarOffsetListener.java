package listeners;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an app bar's offsets into states and reports each change once: 0 fully expanded,
 * 1 fully collapsed, 2 in between.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private int state = 2;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int newState;
        if (verticalOffset == 0) {
            newState = 0;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = 1;
        } else {
            newState = 2;
        }
        if (newState != state) {
            state = newState;
            onStateChanged(appBarLayout, newState);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}

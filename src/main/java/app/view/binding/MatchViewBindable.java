package app.view.binding;

import com.selvetia.app.base.view.witgets.newest.MatchView;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface MatchViewBindable {
    void bind(MatchView matchView);
}

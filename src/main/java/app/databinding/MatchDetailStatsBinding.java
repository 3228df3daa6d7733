/*
 * Binds fragment_match_detail_stats: a root ConstraintLayout, a nested binding for an included
 * header and a live info custom view. All three are stored once in the constructor, and instances
 * are created through the inflate overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.app.application.details.sections.liveinfo.LiveInfoCustomView;

public abstract class MatchDetailStatsBinding extends androidx.databinding.ViewDataBinding {
    public final LiveInfoCustomView liveInfoView;
    /**
     * Nested binding for the included header; its views are reached through it.
     */
    public final MatchItemBinding4 statsHeader;
    public final ConstraintLayout rootLayout;

    protected MatchDetailStatsBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MatchItemBinding4 headerBinding, LiveInfoCustomView liveInfoCustomView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.statsHeader = headerBinding;
        this.liveInfoView = liveInfoCustomView;
    }

    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static MatchDetailStatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The cast relies on fragment_match_detail_stats mapping to this binding; attachToRoot decides
     * whether the result is added to viewGroup.
     */
    public static MatchDetailStatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (MatchDetailStatsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.fragment_match_detail_stats, viewGroup, attachToRoot, obj);
    }
}

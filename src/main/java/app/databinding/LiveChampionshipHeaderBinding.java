/*
 * Gives typed access to the views of the live championship header without data binding. inflate
 * creates the layout, bind looks up each child by id and wraps them, and getRoot returns the
 * LinearLayout root. Only the view references are kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvetia.melbetgh.R;

/**
 * Views of live_championship_header, the tournament header row of the live lists.
 */
public final class LiveChampionshipHeaderBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView sportIcon;

    public final View line;

    public final ImageView logoImage;

    public final TextView titleText;

    public final ImageView favoriteIcon;

    private LiveChampionshipHeaderBinding(LinearLayout root, ImageView sportIcon, View line, ImageView logoImage,
                                          TextView titleText, ImageView favoriteIcon) {
        this.root = root;
        this.sportIcon = sportIcon;
        this.line = line;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.favoriteIcon = favoriteIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LiveChampionshipHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the inflated layout rather than the parent. With attachToParent true, parent must not be
        // null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.live_championship_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LiveChampionshipHeaderBinding bind(View rootView) {
        // findViewById returns null for an id missing from the layout, so a field can be null. The
        // root must be a LinearLayout, or the cast throws ClassCastException.
        return new LiveChampionshipHeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.sportIcon),
                rootView.findViewById(R.id.line), rootView.findViewById(R.id.logoImage),
                rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.favoriteIcon));
    }
}

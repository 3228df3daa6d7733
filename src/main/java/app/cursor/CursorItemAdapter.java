/*
 * Abstract CursorAdapter that inflates its row and drop-down views from layout IDs given at
 * construction. Subclasses still supply bindView to fill each view from the cursor row.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class CursorItemAdapter extends CursorAdapter {
    private int layoutId;
    private int dropDownLayoutId;
    private LayoutInflater inflater;

    public CursorItemAdapter(Context context, int layoutId, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.layoutId = layoutId;
        // The drop-down layout starts equal to the row layout, and nothing shown changes it.
        this.dropDownLayoutId = layoutId;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false for attach leaves adding the view to the adapter's container.
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutId, parent, false);
    }
}

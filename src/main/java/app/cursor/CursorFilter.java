/*
 * Filters a cursor-backed list by handing all work to a callbacks object. Filter runs
 * performFiltering on a worker thread to query a cursor for the typed constraint, and
 * publishResults on the UI thread to swap that cursor in. The callbacks own the current cursor, so
 * this class keeps no cursor state.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
    FilterCallbacks callbacks;
    CursorFilter(FilterCallbacks callback) {
        this.callbacks = callback;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return callbacks.convertToString((Cursor)resultValue);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor =  callbacks.runQuery(constraint);
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = callbacks.getCursor();
        // A null result keeps the current cursor, and the same cursor instance is not handed to
        // changeCursor again.
        if (results.values != null && results.values != oldCursor) {
            callbacks.changeCursor((Cursor)results.values);
        }

    }

    interface FilterCallbacks{
        void changeCursor (Cursor cursor);
        CharSequence convertToString(Cursor cursor);
        Cursor runQuery(CharSequence constraint);
        Cursor getCursor();
    }
}

/*
 * Maps an integer resource id to an android.resource Uri in the app's own package, or to null when
 * the id names no resource.
 */
package app.fetch.map;

import android.content.Context;
import android.content.res.Resources;

import coil3.Uri;
import coil3.UriKt;

import coil3.request.Options;

public final class ResourceIdMapper implements Mapper {
    private final boolean hasResource(int resId, Context context) {
        try {
            String entryName = context.getResources().getResourceEntryName(resId);
            return entryName != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    @Override
    public Object map(Object data, Options options) {
        return mapResourceId(((Number) data).intValue(), options);
    }

    public Uri mapResourceId(int resId, Options options) {
        return !hasResource(resId, options.getContext()) ? null : UriKt.toUri("android.resource://" + options.getContext().getPackageName() + '/' + resId);
    }
}

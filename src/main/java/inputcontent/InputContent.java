/*
 * Wraps an Android InputContentInfo, received as a plain Object, behind a private interface and
 * forwards every call to it. wrap returns null for null input. Any other object is cast to
 * InputContentInfo in InputContentInfoImpl's constructor, so a different type throws
 * ClassCastException there. getInfo hands back the original object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    private final InputContentInfoApi info;

    private InputContent(final InputContentInfoApi info) {
        this.info = info;
    }

    public static InputContent wrap(final Object info) {
        if (info == null) {
            return null;
        }

        return new InputContent(new InputContentInfoImpl(info));
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    /**
     * Same value as InputContentInfo.getDescription; only the public name differs.
     */
    public ClipDescription getDescription2() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    /**
     * Delegates to InputContentInfo.requestPermission, which asks the platform for temporary read
     * access to the content URI.
     */
    public void requestPermission() {
        info.requestPermission();
    }

    public Object getInfo() {
        return info.getInfo();
    }

    private interface InputContentInfoApi {

        Object getInfo();

        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();
    }

    private static final class InputContentInfoImpl implements InputContentInfoApi {
        final InputContentInfo contentInfo;

        InputContentInfoImpl(final Object info) {
            contentInfo = (InputContentInfo) info;
        }

        @Override
        public Object getInfo() {
            return contentInfo;
        }

        @Override
        public Uri getContentUri() {
            return contentInfo.getContentUri();
        }

        @Override
        public void requestPermission() {
            contentInfo.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return contentInfo.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return contentInfo.getDescription();
        }
    }
}

/*
 * Binds a row of three stake views under a label and colors it from the sport theme. There are no
 * includes and no observed fields, so the only trigger is invalidateAll, which sets bit 0x1 and
 * requests a rebind. executeBindings then copies and clears that bit under the lock and applies
 * the container background and the label text color.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.selvetia.melbetgh.R;

public class MarketPellaDexBinding extends ItemStakePellaDexBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three stake widgets have ids but no binding tags, so they are located by id into
        // slots 2 to 4; the root container and the label are slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stake_1,2);
        sViewsWithIds.put(R.id.stake_2,3);
        sViewsWithIds.put(R.id.stake_3,4);
    }
    private long mDirtyFlags = -1L;
    public MarketPellaDexBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size of 5 covers slots 0 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MarketPellaDexBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The super call registers 0 local fields: nothing is observed, which is why onFieldChange
        // returns false for every id.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex) bindings[2]
                , (com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex) bindings[3]
                , (com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.container.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding sets or checks.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; binding reads no variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int whiteTone10 = 0;
        int greyTone = 0;
        int boostTone8 = 0;
        app.theme.ColorTheme _obj__colorTheme = null;

        if ((dirtyFlags & 0x1L) != 0) {

            _obj__colorTheme = app.theme.ThemeWrapper.getSportColors();

            // When the theme is null, all three colors stay 0, a transparent ARGB value.
            if (_obj__colorTheme != null) {
                // read colorTheme.whiteTone10
                whiteTone10 = _obj__colorTheme.getWhiteTone10();
                // read colorTheme.boostTone8
                boostTone8 = _obj__colorTheme.getBoostTone8();

                //read colorTheme.greyTone
                greyTone = _obj__colorTheme.getGreyTone();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.binding.views.ViewBindings.setBackgroundColorValue(this.container, greyTone);
            // totalText gets boostTone8 here and then whiteTone10 on the next line, in that order
            // on every full pass.
            app.binding.views.ViewBindings.setTextColorValue(totalText,boostTone8);
            app.binding.views.ViewBindings.setTextColorRes(this.totalText,whiteTone10,false);
        }
    }
}

/*
 * Concrete activity_main binding without variables or observed fields. mapBindings fills fourteen
 * slots: the root at 0 and thirteen id-tagged views at 1 to 13. The private constructor casts each
 * slot into the base constructor's name-ordered parameters. The root becomes llBg, so there is no
 * separate root field. The binding then tags the root view and sets its one dirty bit.
 */
package com.belroto.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroto.weather.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run row by row: each LinearLayout is followed by the matching ImageView and
        // TextView. For example, ll_city is 8, iv_city is 9 and tv_city is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.ll_weather, 2);
        sViewsWithIds.put(R.id.iv_weather, 3);
        sViewsWithIds.put(R.id.tv_weather, 4);
        sViewsWithIds.put(R.id.ll_calendar, 5);
        sViewsWithIds.put(R.id.iv_calendar, 6);
        sViewsWithIds.put(R.id.tv_calendar, 7);
        sViewsWithIds.put(R.id.ll_city, 8);
        sViewsWithIds.put(R.id.iv_city, 9);
        sViewsWithIds.put(R.id.tv_city, 10);
        sViewsWithIds.put(R.id.ll_self, 11);
        sViewsWithIds.put(R.id.iv_self, 12);
        sViewsWithIds.put(R.id.tv_self, 13);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here do not rise in order because the parameters follow field-name order.
        // For example, ivCalendar takes slot 6 while ivWeather takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // llBg is slot 0, the root itself, so this clears the root's layout tag before setRootTag
        // stores the binding on it.
        this.llBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else happens in a pass; clearing the bit is all that makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the 15-day weather screen. mapBindings fills four view slots, and the constructor passes
 * the FrameLayout, the RecyclerView and the included white title bar binding to
 * ActivityWeather15DayBinding. Work is tracked in the mDirtyFlags long. invalidateAll, or a change
 * reported by the title bar, sets flags. executeBindings then clears them and runs only the title
 * bar's bindings, because this layout binds no expressions of its own.
 */
package com.belroto.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroto.weather.R;

public class ActivityWeather15DayBindingImpl extends ActivityWeather15DayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, 1 the included title bar binding, 2 the
        // RecyclerView and 3 the FrameLayout. The include is registered with slot 0 as its parent.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.include_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_15_day, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWeather15DayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and stores each view at its slot index; the private
        // constructor then casts by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeather15DayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeInTitle.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.belroto.weather.databinding.IncludeTitleBarWhiteBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.inTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a set 0x1 bit is dropped; executeBindings
                // rebinds inTitle whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when only the title bar is dirty, even if this binding's own
        // flags are 0.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.belroto.weather.databinding.IncludeTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the 0x1 bit and returns true. Any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeInTitle(com.belroto.weather.databinding.IncludeTitleBarWhiteBinding InTitle, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before rebinding, so a change raised during
            // executeBindingsOn sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the 40-day weather screen. Its views are mapped into four slots: the root
 * ConstraintLayout, the included title bar binding, the RecyclerView and the FrameLayout. The
 * constructor passes the last three to ActivityWeather40DayBinding. A long of dirty bits records
 * pending work: invalidateAll sets one, and a full change in the title bar sets another.
 * executeBindings clears both and forwards to the title bar, because nothing else in this layout
 * is bound.
 */
package com.belroto.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroto.weather.R;

public class ActivityWeather40DayBindingImpl extends ActivityWeather40DayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 4 matches the slot indexes used below; the include's parent is slot 0, and
        // its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_white"},
            new int[] {1},
            new int[] {R.layout.include_title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_40_day, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWeather40DayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each entry of the array mapBindings returns is cast in the private constructor by fixed
        // index, so the slot numbers above must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeather40DayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.belroto.weather.databinding.IncludeTitleBarWhiteBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // This makes inTitle report back to this binding, which is how onFieldChange later
        // receives localFieldId 0.
        setContainedBinding(this.inTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 marks the whole binding dirty; inTitle is then invalidated too, so
                // both rebind on the next pass.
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
        // A clean parent still reports pending work while its included title bar does.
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
     * Example: fieldId 0 turns flags 0x0 into 0x1 and returns true; fieldId 5 returns false with
     * the flags untouched.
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
            // Resetting inside the lock keeps a concurrent onChangeInTitle from having its bit
            // erased after it was set.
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

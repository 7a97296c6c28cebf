/*
 * Binds the holiday row and stores its one HolidayDetails variable. mapBindings fills four slots:
 * the root ConstraintLayout, two text views and a guideline. The private constructor casts these
 * in the superclass parameter order. setVariable sends id 1 to setHolidayDetails, and one
 * dirty-flag long under the object's lock tracks whether a rebind is pending.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ItemHolidayBindingImpl extends ItemHolidayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Text views take slots 1 and 2 and the guideline slot 3. The size of four given to
     * mapBindings counts slot 0, the root, as well.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_occasion, 2);
        sViewsWithIds.put(R.id.guideline_vr_50, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHolidayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHolidayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline in slot 3 is passed first because the superclass constructor takes it
        // before the two text views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag(root) links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit to mark a pending rebind. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 reaches setHolidayDetails. The cast throws ClassCastException if a different
        // type is passed with that id.
        if (1 == variableId) {
            setHolidayDetails((com.cyralia.iciciattendance.modules.holiday.HolidayDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolidayDetails(@Nullable com.cyralia.iciciattendance.modules.holiday.HolidayDetails HolidayDetails) {
        // Only the reference is stored. No dirty bit is set, and executeBindings does not read it,
        // so no view changes here.
        this.mHolidayDetails = HolidayDetails;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given a local field count of 0, so no
        // observable fields are watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending work without writing any view. hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

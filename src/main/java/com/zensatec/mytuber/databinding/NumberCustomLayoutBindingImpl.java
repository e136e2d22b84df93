/*
 * Implements the number text binding: setting numberKeypad stores the string, marks a dirty bit
 * and requests a rebind. executeBindings later copies that string into numberText. Dirty bits are
 * read and cleared under the instance lock, so a setter racing with a rebind leaves its bit for
 * the next pass. Bit 0x1 marks a changed value, and bit 0x2, set by invalidateAll, forces a full
 * refresh.
 */
package com.zensatec.mytuber.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NumberCustomLayoutBindingImpl extends NumberCustomLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;
    // bit 0 (0x1): numberKeypad changed, bit 1 (0x2): full rebind
    public long mDirtyFlags = -1L;

    public NumberCustomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the ConstraintLayout root and index 1 becomes
        // numberText, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NumberCustomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the bound views now that they are held directly in fields.
        this.mboundView0.setTag(null);
        this.numberText.setTag(null);

        setRootTag(root);
        // Forces the first executeBindings to write the current value, initially null, into
        // numberText.
        invalidateAll();
    }

    @Override
    public void setNumberKeypad(@Nullable String NumberKeypad) {

        this.mNumberKeypad = NumberKeypad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property ID 1 is the same ID setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock so that a flag set after this point survives to the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String NumberKeypadVar = this.mNumberKeypad;

        // Either bit triggers the write: after setNumberKeypad the flags are 0x1, after
        // invalidateAll they are 0x2, and both give a nonzero result when masked with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.numberText, NumberKeypadVar);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObject) {
        // Returns false for any variable ID other than 1, leaving the value unchanged.
        boolean variableBound = true;
        if (1 == variableId) {
            setNumberKeypad((String) variableObject);
        }
        else {
            variableBound = false;
        }
        return variableBound;
    }
}

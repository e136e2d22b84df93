/*
 * Binds a number keypad layout whose ten digit keys are each an included copy of one key layout,
 * labels them "0" to "9" on the first bind, and passes the binding life cycle down to them. The
 * static tables tell mapBindings where to put each view in a 15-slot array, and the constructor
 * unpacks that array into the base class fields. A single dirtyFlags word, guarded by this
 * object's lock, collects change bits: the per-key handlers set the low ten bits, invalidateAll
 * sets 0x400, and executeBindings takes and clears the word before acting on it. Invalidate,
 * pending-check, lifecycle and execute calls are each forwarded to all ten key bindings.
 */
package com.zensatec.mytuber.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zensatec.mytuber.R;

public class KeypadNumberLayoutBindingImpl extends KeypadNumberLayoutBinding  {

    /**
     * Tells mapBindings about the included layouts, using a table sized for 15 binding slots that
     * the static block fills in.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // All ten includes sit under the view in slot 1, which is secondaryLayout. They land in
        // slots 2 to 11 in the order given, so the first include goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The ten number keys all include the same layout.
        sIncludes.setIncludes(1, new String[]{"number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout", "number_custom_layout"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2, R.layout.K2});
        sViewsWithIds = new SparseIntArray();
        // Slots 12, 13 and 14 are later cast to Guideline, PinView and AppCompatImageView, so each
        // id here must belong to a view of that type.
        sViewsWithIds.put(R.id.a2, 12);
        sViewsWithIds.put(R.id.T6, 13);
        sViewsWithIds.put(R.id.M, 14);
    }

    // Bits 0x1-0x200 mark the included number keys, 0x400 the initial bind.
    public long dirtyFlags = -1L;

    /**
     * Inflation-time constructor. mapBindings walks the root and returns 15 entries: slots 0 and 1
     * hold the two ConstraintLayouts, 2 to 11 the included key bindings, and 12 to 14 the
     * id-mapped views.
     */
    public KeypadNumberLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public KeypadNumberLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local field ids this binding observes, matching the ten cases in
        // onFieldChange. Arguments follow the base constructor's order, so slot 11 is passed ahead
        // of slots 2 to 10.
        super(bindingComponent, root, 10
              , (androidx.appcompat.widget.AppCompatImageView) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[12]
              , (com.chaos.view.PinView) bindings[13], (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[11]
              , (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[2], (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[3]
              , (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[4], (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[5]
              , (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[6], (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[7]
              , (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[8], (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[9]
              , (com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) bindings[10]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated layout used to mark this view for binding.
        this.rootLayout.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // Registers each included key binding as a child of this one, so a rebind that a key
        // requests is routed through this binding.
        setContainedBinding(this.number0);
        setContainedBinding(this.number1);
        setContainedBinding(this.number2);
        setContainedBinding(this.number3);
        setContainedBinding(this.number4);
        setContainedBinding(this.number5);
        setContainedBinding(this.number6);
        setContainedBinding(this.number7);
        setContainedBinding(this.number8);
        setContainedBinding(this.number9);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets flag 0x400 and schedules the first executeBindings, which writes the digit labels.
        invalidateAll();
    }

    /**
     * Marks this binding for a full rebind, does the same for each key, then schedules one rebind
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending key bits are replaced by 0x400 alone. The
            // next executeBindings still sets every label and runs every key.
            this.dirtyFlags = 1024L;
        }
        this.number1.invalidateAll();
        this.number2.invalidateAll();
        this.number3.invalidateAll();
        this.number4.invalidateAll();
        this.number5.invalidateAll();
        this.number6.invalidateAll();
        this.number7.invalidateAll();
        this.number8.invalidateAll();
        this.number9.invalidateAll();
        this.number0.invalidateAll();
        // Schedules executeBindings after all ten children are invalidated, so their own flags are
        // already set when it runs.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are nonzero or any key has pending work. Keys
     * are checked 1 to 9 and then 0, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of dirtyFlags is held under the lock; the key checks run outside it.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.number1.hasPendingBindings())
            return true;
        if (this.number2.hasPendingBindings())
            return true;
        if (this.number3.hasPendingBindings())
            return true;
        if (this.number4.hasPendingBindings())
            return true;
        if (this.number5.hasPendingBindings())
            return true;
        if (this.number6.hasPendingBindings())
            return true;
        if (this.number7.hasPendingBindings())
            return true;
        if (this.number8.hasPendingBindings())
            return true;
        if (this.number9.hasPendingBindings())
            return true;
        if (this.number0.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Holds no variables: any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Sets the owner on this binding, then on each key, so the included layouts all use the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.number1.setLifecycleOwner(lifecycleOwner);
        this.number2.setLifecycleOwner(lifecycleOwner);
        this.number3.setLifecycleOwner(lifecycleOwner);
        this.number4.setLifecycleOwner(lifecycleOwner);
        this.number5.setLifecycleOwner(lifecycleOwner);
        this.number6.setLifecycleOwner(lifecycleOwner);
        this.number7.setLifecycleOwner(lifecycleOwner);
        this.number8.setLifecycleOwner(lifecycleOwner);
        this.number9.setLifecycleOwner(lifecycleOwner);
        this.number0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed field to its key's handler. Local field ids do not follow
     * digit order: id 0 goes to number6, id 6 to number0 and id 9 to number7.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onTvNumber6Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 1 :
                return onTvNumber5Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 2 :
                return onTvNumber4Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 3 :
                return onTvNumber3Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 4 :
                return onTvNumber2Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 5 :
                return onTvNumber1Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 6 :
                return onTvNumber0Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 7 :
                return onTvNumber9Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 8 :
                return onTvNumber8Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
            case 9 :
                return onTvNumber7Changed((com.zensatec.mytuber.databinding.NumberCustomLayoutBinding) object, fieldId);
        }
        // Any other id is not tracked, so false is returned and no rebind is requested.
        return false;
    }
    /**
     * Key 6 handler. Only fieldId 0, the id data binding uses for a change to every property, sets
     * bit 0x1 and returns true, so dirtyFlags 0 becomes 0x1. Other field ids leave the flags alone
     * and return false.
     */
    public final boolean onTvNumber6Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // ORs the bit in, so bits that other keys set before the next executeBindings stay
                // set.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the key 6 handler, for key 5 with bit 0x2.
     */
    public final boolean onTvNumber5Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 4 with bit 0x4.
     */
    public final boolean onTvNumber4Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 3 with bit 0x8.
     */
    public final boolean onTvNumber3Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 2 with bit 0x10.
     */
    public final boolean onTvNumber2Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 1 with bit 0x20.
     */
    public final boolean onTvNumber1Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 0 with bit 0x40.
     */
    public final boolean onTvNumber0Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 9 with bit 0x80.
     */
    public final boolean onTvNumber9Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 8 with bit 0x100.
     */
    public final boolean onTvNumber8Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for key 7 with bit 0x200.
     */
    public final boolean onTvNumber7Changed(com.zensatec.mytuber.databinding.NumberCustomLayoutBinding number7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: it takes the pending flags, writes the digit labels if 0x400 is set,
     * then runs each key's own pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x400 bit guards a step here; the key bits change nothing in this method. After
        // invalidateAll the flags are 1024, and 1024 & 0x400 is nonzero, so the labels are set.
        // After only key 3 reports a change the flags are 0x8, and 8 & 0x400 is 0, so the labels
        // are skipped.
        if ((dirtyFlags & 0x400L) != 0) {
            this.number0.setNumberKeypad("0");
            this.number1.setNumberKeypad("1");
            this.number2.setNumberKeypad("2");
            this.number3.setNumberKeypad("3");
            this.number4.setNumberKeypad("4");
            this.number5.setNumberKeypad("5");
            this.number6.setNumberKeypad("6");
            this.number7.setNumberKeypad("7");
            this.number8.setNumberKeypad("8");
            this.number9.setNumberKeypad("9");
        }
        // These calls run on every pass whatever the key bits say, handing each key its own
        // pending work in the order 1 to 9, then 0.
        executeBindingsOn(this.number1);
        executeBindingsOn(this.number2);
        executeBindingsOn(this.number3);
        executeBindingsOn(this.number4);
        executeBindingsOn(this.number5);
        executeBindingsOn(this.number6);
        executeBindingsOn(this.number7);
        executeBindingsOn(this.number8);
        executeBindingsOn(this.number9);
        executeBindingsOn(this.number0);
    }
    /**
     * Slot 0: the root view of the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1: the container that the ten included key layouts are placed under.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;

}

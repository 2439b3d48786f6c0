/*
 * Concrete binding for withdraw_activity_withdraw_setting. The constructor collects the root and
 * fifteen id'd views into a sixteen-slot array through mapBindings. It hands fifteen of them to
 * the base constructor and keeps the root as mboundView0. The layout declares no variables or
 * observable fields, so a rebind only clears mDirtyFlags. invalidateAll sets the flag and
 * hasPendingBindings reads it, both while holding the instance lock.
 */
package com.evnora.zjyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public class WithdrawActivityWithdrawSettingBindingImpl extends WithdrawActivityWithdrawSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each view id a fixed slot from 1 to 15; slot 0 is reserved for the root, so it has
        // no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 1);
        sViewsWithIds.put(R.id.setting_back, 2);
        sViewsWithIds.put(R.id.titleContent, 3);
        sViewsWithIds.put(R.id.setting, 4);
        sViewsWithIds.put(R.id.setting_img, 5);
        sViewsWithIds.put(R.id.setting_username, 6);
        sViewsWithIds.put(R.id.setting_userid, 7);
        sViewsWithIds.put(R.id.setting_contract, 8);
        sViewsWithIds.put(R.id.setting_privacy, 9);
        sViewsWithIds.put(R.id.setting_delete_user, 10);
        sViewsWithIds.put(R.id.setting_DIY, 11);
        sViewsWithIds.put(R.id.setting_about_us, 12);
        sViewsWithIds.put(R.id.log_out, 13);
        sViewsWithIds.put(R.id.channel, 14);
        sViewsWithIds.put(R.id.url, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WithdrawActivityWithdrawSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root plus the fifteen ids above; every slot number in the table must be
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WithdrawActivityWithdrawSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 14 (channel) goes first, slot 13 (log_out) second, and slot 4 (setting) third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.evnora.zjyb.withdrawal.view.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the layout root, kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its tag has been cleared above.
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is all the rebind does, since there are no
            // expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

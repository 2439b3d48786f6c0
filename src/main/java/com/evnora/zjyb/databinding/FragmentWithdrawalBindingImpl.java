/*
 * Binds fragment_withdrawal: the public constructor has mapBindings collect the root and eight
 * views with ids into a nine-slot array, hands slots 1-8 to FragmentWithdrawalBinding and keeps
 * slot 0 as the root view. setVariable stores nothing and no fields are observed, so the only
 * state is a dirty flag cleared by executeBindings.
 */
package com.evnora.zjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Example: R.id.tvGoldNum maps to 5, so bindings[5] is cast to TextView and becomes tvGoldNum.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSetting, 1);
    sViewsWithIds.put(R.id.progressGold, 2);
    sViewsWithIds.put(R.id.rvGold, 3);
    sViewsWithIds.put(R.id.tvGoldCondition, 4);
    sViewsWithIds.put(R.id.tvGoldNum, 5);
    sViewsWithIds.put(R.id.tvGoldProgress, 6);
    sViewsWithIds.put(R.id.tvMoneyNum, 7);
    sViewsWithIds.put(R.id.tvWithdrawTitle, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is one root slot plus eight view slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag once mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks the binding as needing a rebind; this method sets it to 1 each
        // time.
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
    // Stores nothing, so any value passed in has no effect on the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds fragment_short_video: mapBindings fills an eleven-slot array with the root and ten views
 * with ids, slots 1-10 go to FragmentShortVideoBinding, and slot 0 stays here as mboundView0.
 * Change tracking is one dirty flag. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without binding any values.
 */
package com.evnora.zjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public class FragmentShortVideoBindingImpl extends FragmentShortVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1-10 follow the alphabetical order of the field names; a new view needs its own slot
    // here, a cast below and a larger count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circleProgress, 1);
    sViewsWithIds.put(R.id.clGold, 2);
    sViewsWithIds.put(R.id.clPag, 3);
    sViewsWithIds.put(R.id.clWallet, 4);
    sViewsWithIds.put(R.id.ivTips, 5);
    sViewsWithIds.put(R.id.linCircleReward, 6);
    sViewsWithIds.put(R.id.pagReward, 7);
    sViewsWithIds.put(R.id.tvGetWallet, 8);
    sViewsWithIds.put(R.id.tvGoldNum, 9);
    sViewsWithIds.put(R.id.tvProgress, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentShortVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 covers slot 0 plus slots 1-10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentShortVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evnora.zjyb.util.view.CircleProgressView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (org.libpag.PAGView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout/fragment_short_video_0 tag now that the root has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This is the last step, after the fields are assigned, so the requested rebind sees a fully
    // built binding.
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
        // Non-zero while a rebind is outstanding.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (0 was passed as the local field count), so every change
    // report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

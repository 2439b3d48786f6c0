/*
 * Concrete binding for the reward window layout, which has no variables or expressions. The
 * constructor asks mapBindings for an eleven-slot array of views, keyed by the slot numbers in
 * sViewsWithIds. It passes slots 1 to 10 to the superclass in that class's parameter order and
 * keeps slot 0, the LinearLayout root. A single dirty bit then only drives hasPendingBindings
 * until executeBindings clears it.
 */
package com.evnora.zjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public class ShortVideoWindowGetRewardBindingImpl extends ShortVideoWindowGetRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other binding layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the views in the layout, while the superclass takes them
    // sorted by name; the private constructor converts between the two orders.
    sViewsWithIds.put(R.id.clLyout, 1);
    sViewsWithIds.put(R.id.goldLayout, 2);
    sViewsWithIds.put(R.id.llHongbaoLayout, 3);
    sViewsWithIds.put(R.id.tvHongbao, 4);
    sViewsWithIds.put(R.id.llGoldLayout, 5);
    sViewsWithIds.put(R.id.ivImgTag, 6);
    sViewsWithIds.put(R.id.tvGetGold, 7);
    sViewsWithIds.put(R.id.tvNeedGoldTaps, 8);
    sViewsWithIds.put(R.id.ivGet, 9);
    // The id is written feed_container, but its view is handed to the feedContainer field through
    // slot 10.
    sViewsWithIds.put(R.id.feed_container, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ShortVideoWindowGetRewardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 11 is the root in slot 0 plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ShortVideoWindowGetRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes are out of order on purpose, following the superclass parameter order: clLyout is
    // slot 1, feedContainer slot 10 and ivGet slot 9. Changing a slot number above means changing
    // its index here as well.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    // Slot 0 is the root, which has no id in the map. It must be a LinearLayout, or the cast
    // throws.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every read and write of mDirtyFlags locks this object. Setting the value to 1 and then
        // requesting a rebind makes the next frame run executeBindings.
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
    // Accepts any variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observed field exists, so this is never asked to rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so the only effect is clearing the pending state.
      mDirtyFlags = 0;
    }
  }
}

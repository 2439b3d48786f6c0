/*
 * Concrete binding for the history item layout, which has no variables or expressions. The
 * constructor finds the id-tagged views once through mapBindings and passes them to the superclass
 * fields in the slot order set by sViewsWithIds. A single dirty bit then only decides whether
 * hasPendingBindings reports true, and executeBindings clears it.
 */
package com.evnora.zjyb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public class ShortPlayItemHistoryBindingImpl extends ShortPlayItemHistoryBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slots must match the indexes the private constructor reads; for example, the view with
    // R.id.ivCover ends up in bindings[1].
    sViewsWithIds.put(R.id.ivCover, 1);
    sViewsWithIds.put(R.id.tvShortPlayName, 2);
    sViewsWithIds.put(R.id.tvShortPlayNum, 3);
    sViewsWithIds.put(R.id.tvShortPlayTotal, 4);
  }
  // views
  @NonNull
  private final com.evnora.zjyb.util.view.RoundConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ShortPlayItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 5 covers the root in slot 0 plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ShortPlayItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (com.evnora.zjyb.util.view.RoundConstraintLayout) bindings[0];
    // Clears the layout marker tag on the root; setRootTag then stores this binding there so
    // DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags locks this object.
    synchronized(this) {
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
    // No observable fields are tracked (the count passed up is 0), so no change ever marks the
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist to evaluate, so running the bindings only resets the flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Exposes four views of fragment_make_money, two lists and two text views, as final fields set
 * once by the protected constructor.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_make_money; FragmentMakeMoneyBindingImpl fills them from the
 * inflated layout.
 */
public abstract class FragmentMakeMoneyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv7dayTask;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvGoldNum;

  /**
   * Views arrive in binding-array slot order, rv7dayTask first and tvGoldNum last.
   */
  protected FragmentMakeMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv7dayTask, RecyclerView rvTask, TextView tvCash, TextView tvGoldNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv7dayTask = rv7dayTask;
    this.rvTask = rvTask;
    this.tvCash = tvCash;
    this.tvGoldNum = tvGoldNum;
  }
}

/*
 * Exposes six views of fragment_short_play as final fields, namely a ConstraintLayout Group, a
 * SmartRefreshLayout, two lists and two text views, each set once by the protected constructor.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_short_play; FragmentShortPlayBindingImpl fills them from the
 * inflated layout.
 */
public abstract class FragmentShortPlayBinding extends ViewDataBinding {
  /**
   * A constraint Group references other views by id and has no children of its own.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvGoldNum;

  /**
   * Arguments follow binding-array slots 1-6 in declaration order; the constructor stores each one
   * as given, with no null check.
   */
  protected FragmentShortPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupHistory, SmartRefreshLayout refreshLayout, RecyclerView rvHistory, RecyclerView
      rvRecommend, TextView tvCash, TextView tvGoldNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHistory = groupHistory;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.rvRecommend = rvRecommend;
    this.tvCash = tvCash;
    this.tvGoldNum = tvGoldNum;
  }
}

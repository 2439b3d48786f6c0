/*
 * Exposes eight views of fragment_withdrawal as final fields set once by the protected
 * constructor; they include a ProgressBar, a RecyclerView and five text views.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_withdrawal; FragmentWithdrawalBindingImpl fills them from the
 * inflated layout.
 */
public abstract class FragmentWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ProgressBar progressGold;

  @NonNull
  public final RecyclerView rvGold;

  @NonNull
  public final TextView tvGoldCondition;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldProgress;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Arguments arrive in binding-array slot order, from ivSetting at slot 1 to tvWithdrawTitle at
   * slot 8. The five TextViews share a type, so a wrong order would compile yet bind the wrong
   * text.
   */
  protected FragmentWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting, ProgressBar progressGold, RecyclerView rvGold, TextView tvGoldCondition,
      TextView tvGoldNum, TextView tvGoldProgress, TextView tvMoneyNum, TextView tvWithdrawTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.progressGold = progressGold;
    this.rvGold = rvGold;
    this.tvGoldCondition = tvGoldCondition;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldProgress = tvGoldProgress;
    this.tvMoneyNum = tvMoneyNum;
    this.tvWithdrawTitle = tvWithdrawTitle;
  }
}

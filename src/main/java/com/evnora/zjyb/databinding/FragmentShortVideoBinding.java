/*
 * Exposes ten views of fragment_short_video as final fields, among them a CircleProgressView, a
 * PAGView and three ConstraintLayouts, each set once by the protected constructor.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evnora.zjyb.util.view.CircleProgressView;
import org.libpag.PAGView;

/**
 * Holds the views of fragment_short_video; FragmentShortVideoBindingImpl fills them from the
 * inflated layout.
 */
public abstract class FragmentShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clPag;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout linCircleReward;

  @NonNull
  public final PAGView pagReward;

  @NonNull
  public final TextView tvGetWallet;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvProgress;

  /**
   * The ten view arguments arrive in binding-array slot order, from circleProgress at slot 1 to
   * tvProgress at slot 10. Swapping two arguments of the same type, such as the three
   * ConstraintLayouts, would compile but bind the wrong views.
   */
  protected FragmentShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgress, ConstraintLayout clGold, ConstraintLayout clPag,
      ConstraintLayout clWallet, ImageView ivTips, LinearLayout linCircleReward, PAGView pagReward,
      TextView tvGetWallet, TextView tvGoldNum, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.clGold = clGold;
    this.clPag = clPag;
    this.clWallet = clWallet;
    this.ivTips = ivTips;
    this.linCircleReward = linCircleReward;
    this.pagReward = pagReward;
    this.tvGetWallet = tvGetWallet;
    this.tvGoldNum = tvGoldNum;
    this.tvProgress = tvProgress;
  }
}

/*
 * Gives typed access to ten views of the short_video_window_get_reward layout: two
 * ConstraintLayouts, a FrameLayout named feedContainer, two image views, two LinearLayouts, two
 * AppCompatTextViews and a TextView. A subclass constructor fills the final fields. The static
 * factories inflate the layout or attach to a view already inflated. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads, which pass
 * this layout's id to ViewDataBinding's inflateInternal or bind so the data binding runtime
 * creates the concrete binding.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public abstract class ShortVideoWindowGetRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLyout;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ConstraintLayout goldLayout;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivImgTag;

  @NonNull
  public final LinearLayout llGoldLayout;

  @NonNull
  public final LinearLayout llHongbaoLayout;

  @NonNull
  public final AppCompatTextView tvGetGold;

  @NonNull
  public final AppCompatTextView tvHongbao;

  @NonNull
  public final TextView tvNeedGoldTaps;

  /**
   * Parameters follow the field order (alphabetical by name), not the order of views in the
   * layout. A subclass must pass each view to its matching parameter: several share a type, such
   * as the two LinearLayouts or the two ImageViews, so a swap would still compile.
   */
  protected ShortVideoWindowGetRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLyout, FrameLayout feedContainer,
      ConstraintLayout goldLayout, ImageView ivGet, ImageView ivImgTag, LinearLayout llGoldLayout,
      LinearLayout llHongbaoLayout, AppCompatTextView tvGetGold, AppCompatTextView tvHongbao,
      TextView tvNeedGoldTaps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLyout = clLyout;
    this.feedContainer = feedContainer;
    this.goldLayout = goldLayout;
    this.ivGet = ivGet;
    this.ivImgTag = ivImgTag;
    this.llGoldLayout = llGoldLayout;
    this.llHongbaoLayout = llHongbaoLayout;
    this.tvGetGold = tvGetGold;
    this.tvHongbao = tvHongbao;
    this.tvNeedGoldTaps = tvNeedGoldTaps;
  }

  @NonNull
  public static ShortVideoWindowGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component. The views keep root's LayoutParams but are added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortVideoWindowGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the runtime can check the view it inflated against this layout and
    // return the matching binding.
    return ViewDataBinding.<ShortVideoWindowGetRewardBinding>inflateInternal(inflater, R.layout.short_video_window_get_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ShortVideoWindowGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortVideoWindowGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller is responsible for adding
    // getRoot() to a container.
    return ViewDataBinding.<ShortVideoWindowGetRewardBinding>inflateInternal(inflater, R.layout.short_video_window_get_reward, null, false, component);
  }

  public static ShortVideoWindowGetRewardBinding bind(@NonNull View view) {
    // bind does not inflate anything; view must be the root of a view already inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortVideoWindowGetRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes short_play_item_history is not what the runtime bound here but
    // short_video_window_get_reward; a view from another layout yields a binding of the wrong type
    // and the cast fails.
    return (ShortVideoWindowGetRewardBinding)bind(component, view, R.layout.short_video_window_get_reward);
  }
}

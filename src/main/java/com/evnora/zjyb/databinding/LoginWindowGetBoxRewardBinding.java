/*
 * Gives typed access to the views of the login_window_get_box_reward layout, whose root is a
 * LinearLayout. Its view set matches the box-info binding except that ivImgTag and tvGetGold take
 * the place of ivClose and tvGold. inflate inflates the layout without attaching it, optionally
 * adds it to the parent, and passes the root to bind. bind requires all ten children and throws on
 * the first one it cannot find, so no instance ever holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.zjyb.R;

public final class LoginWindowGetBoxRewardBinding implements ViewBinding {
  /**
   * bind supplies this by casting the bound view, so a layout whose root is not a LinearLayout
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Reached only from bind, after every view below has passed its null check.
   */
  private LoginWindowGetBoxRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLyout, @NonNull FrameLayout feedContainer,
      @NonNull ConstraintLayout goldLayout, @NonNull ImageView ivGet, @NonNull ImageView ivImgTag,
      @NonNull LinearLayout llGoldLayout, @NonNull LinearLayout llHongbaoLayout,
      @NonNull AppCompatTextView tvGetGold, @NonNull AppCompatTextView tvHongbao,
      @NonNull TextView tvNeedGoldTaps) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout size is not turned into layout params until the root is
   * added to a container.
   */
  @NonNull
  public static LoginWindowGetBoxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but never attaches, so the root comes back and layout params
   * match the parent's type. If attachToParent is true, parent must not be null, because addView
   * is called on it directly.
   */
  @NonNull
  public static LoginWindowGetBoxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_window_get_box_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWindowGetBoxRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching. For example, if ivImgTag is absent, the break leaves
    // id at R.id.ivImgTag, and the later lookups from llGoldLayout on never run.
    missingId: {
      id = R.id.clLyout;
      ConstraintLayout clLyout = ViewBindings.findChildViewById(rootView, id);
      if (clLyout == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.goldLayout;
      ConstraintLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.ivGet;
      ImageView ivGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.ivImgTag;
      ImageView ivImgTag = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTag == null) {
        break missingId;
      }

      id = R.id.llGoldLayout;
      LinearLayout llGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoldLayout == null) {
        break missingId;
      }

      id = R.id.llHongbaoLayout;
      LinearLayout llHongbaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHongbaoLayout == null) {
        break missingId;
      }

      id = R.id.tvGetGold;
      AppCompatTextView tvGetGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGold == null) {
        break missingId;
      }

      id = R.id.tvHongbao;
      AppCompatTextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tvNeedGoldTaps;
      TextView tvNeedGoldTaps = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedGoldTaps == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned views. The root cast is unchecked, so a root of
      // another type throws ClassCastException here.
      return new LoginWindowGetBoxRewardBinding((LinearLayout) rootView, clLyout, feedContainer,
          goldLayout, ivGet, ivImgTag, llGoldLayout, llHongbaoLayout, tvGetGold, tvHongbao,
          tvNeedGoldTaps);
    }
    // The resource name, for example com.evnora.zjyb:id/ivImgTag, makes the exception text
    // identify the layout id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the short_play_item_recommend layout, whose root ConstraintLayout is also
 * exposed as clMain. The inflate methods inflate the layout and pass its root to bind. bind looks
 * up the cover image and the two text views among the root's children, stopping at the first one
 * missing. If any is absent, it throws a NullPointerException that names that view's resource id,
 * so a successful return always holds non-null views.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.zjyb.R;

public final class ShortPlayItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvShortPlayName;

  @NonNull
  public final TextView tvShortPlayNum;

  private ShortPlayItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCover,
      @NonNull TextView tvShortPlayName, @NonNull TextView tvShortPlayNum) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivCover = ivCover;
    this.tvShortPlayName = tvShortPlayName;
    this.tvShortPlayNum = tvShortPlayNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortPlayItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortPlayItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand, so bind gets the layout's own root and not
    // the parent. For this reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.short_play_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortPlayItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is clMain, so clMain and getRoot() give the same object; a root of any
      // other type throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a failed lookup the labelled break leaves the
      // missing view's id for the error message.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvShortPlayName;
      TextView tvShortPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortPlayName == null) {
        break missingId;
      }

      id = R.id.tvShortPlayNum;
      TextView tvShortPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShortPlayNum == null) {
        break missingId;
      }

      return new ShortPlayItemRecommendBinding((ConstraintLayout) rootView, clMain, ivCover,
          tvShortPlayName, tvShortPlayNum);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.evnora.zjyb:id/ivCover when the cover image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

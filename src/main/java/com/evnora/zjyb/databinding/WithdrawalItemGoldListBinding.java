/*
 * Holds typed references to the views of the withdrawal_item_gold_list layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and returns a
 * binding, or throws naming the first id it failed to find. The layout's root view doubles as both
 * getRoot() and item, so it must be a ConstraintLayout.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.zjyb.R;

/** A view binding for layouts that don't use Data Binding. */
public final class WithdrawalItemGoldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout goldenBg;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView withdrawMoney;

  @NonNull
  public final TextView withdrawMoneyUnit;

  @NonNull
  public final LinearLayout withdrawTag;

  @NonNull
  public final TextView withdrawTagDesc;

  private WithdrawalItemGoldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout goldenBg, @NonNull ConstraintLayout item,
      @NonNull TextView withdrawMoney, @NonNull TextView withdrawMoneyUnit,
      @NonNull LinearLayout withdrawTag, @NonNull TextView withdrawTagDesc) {
    this.rootView = rootView;
    this.goldenBg = goldenBg;
    this.item = item;
    this.withdrawMoney = withdrawMoney;
    this.withdrawMoneyUnit = withdrawMoneyUnit;
    this.withdrawTag = withdrawTag;
    this.withdrawTagDesc = withdrawTagDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalItemGoldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved and the view
    // starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalItemGoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root for bind; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.withdrawal_item_gold_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalItemGoldListBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // goldenBg is checked before the root is cast. A missing goldenBg is therefore reported even
      // when the root is not a ConstraintLayout.
      id = R.id.goldenBg;
      RelativeLayout goldenBg = ViewBindings.findChildViewById(rootView, id);
      if (goldenBg == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves the failing id behind. For example, a missing
      // withdrawTag stops the search with id == R.id.withdrawTag and withdrawTagDesc is never
      // checked.
      id = R.id.withdrawMoney;
      TextView withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      id = R.id.withdrawMoneyUnit;
      TextView withdrawMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyUnit == null) {
        break missingId;
      }

      id = R.id.withdrawTag;
      LinearLayout withdrawTag = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTag == null) {
        break missingId;
      }

      id = R.id.withdrawTagDesc;
      TextView withdrawTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTagDesc == null) {
        break missingId;
      }

      return new WithdrawalItemGoldListBinding((ConstraintLayout) rootView, goldenBg, item,
          withdrawMoney, withdrawMoneyUnit, withdrawTag, withdrawTagDesc);
    }
    // Converts the numeric id into its "package:type/entry" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

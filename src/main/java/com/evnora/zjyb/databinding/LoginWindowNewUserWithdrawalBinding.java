/*
 * Gives typed access to the nine TextViews of the login_window_new_user_withdrawal layout, whose
 * root is a RoundConstraintLayout. inflate inflates the layout without attaching, adds it to the
 * parent on request, and hands the root to bind. bind finds each TextView by id in a fixed order
 * and constructs the object only if all nine are present; otherwise it throws naming the first
 * absent id.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.zjyb.R;
import com.evnora.zjyb.util.view.RoundConstraintLayout;

public final class LoginWindowNewUserWithdrawalBinding implements ViewBinding {
  /**
   * bind obtains this by casting, so the layout root must be a RoundConstraintLayout or a subclass
   * of it. A plain ConstraintLayout root would throw ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvWx;

  /**
   * Private; the only caller is bind, so none of these views is null.
   */
  private LoginWindowNewUserWithdrawalBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvAccountType, @NonNull TextView tvGet,
      @NonNull TextView tvMoneyNum, @NonNull TextView tvMoneyUnit, @NonNull TextView tvNewTitle,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountType = tvAccountType;
    this.tvGet = tvGet;
    this.tvMoneyNum = tvMoneyNum;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNewTitle = tvNewTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout size attributes are not applied until the root is placed
   * in a container.
   */
  @NonNull
  public static LoginWindowNewUserWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets parent only to build matching layout params. Attaching happens through
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LoginWindowNewUserWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_window_new_user_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWindowNewUserWithdrawalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run from tvAccount to tvWx. For example, if tvGet and tvWx are both missing, the
    // break at tvGet leaves id at R.id.tvGet, and the message names tvGet only.
    missingId: {
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvMoneyNum;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tvMoneyUnit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvNewTitle;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // All nine lookups succeeded before this point; only the root cast can still fail.
      return new LoginWindowNewUserWithdrawalBinding((RoundConstraintLayout) rootView, tvAccount,
          tvAccountInfo, tvAccountStatus, tvAccountType, tvGet, tvMoneyNum, tvMoneyUnit, tvNewTitle,
          tvWx);
    }
    // Converts the failing numeric id into a name such as com.evnora.zjyb:id/tvGet for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

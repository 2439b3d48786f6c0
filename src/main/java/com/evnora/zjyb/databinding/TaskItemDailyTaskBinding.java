/*
 * Holds typed references to the views of the task_item_daily_task layout. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The layout's root view serves as both getRoot() and clDailyTask, so that root must be a
 * ConstraintLayout.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.zjyb.R;
import com.evnora.zjyb.util.view.RoundConstraintLayout;

/** A view binding for layouts that don't use Data Binding. */
public final class TaskItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDailyTask;

  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final RoundConstraintLayout clTop;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvTallest;

  private TaskItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDailyTask, @NonNull ConstraintLayout clGet,
      @NonNull RoundConstraintLayout clTop, @NonNull TextView tvDay, @NonNull TextView tvMoneyNum,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvTallest) {
    this.rootView = rootView;
    this.clDailyTask = clDailyTask;
    this.clGet = clGet;
    this.clTop = clTop;
    this.tvDay = tvDay;
    this.tvMoneyNum = tvMoneyNum;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTallest = tvTallest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's XML layout params against, so
    // the caller must supply params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.task_item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemDailyTaskBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Unchecked cast: a root that is not a ConstraintLayout fails here with ClassCastException
      // before any child is looked up.
      ConstraintLayout clDailyTask = (ConstraintLayout) rootView;

      // The lookups run in this order, so only the first missing id is reported. If clTop and
      // tvDay were both absent, the loop would leave at clTop with id == R.id.clTop.
      id = R.id.clGet;
      // Searches the views below rootView; the root itself is never matched.
      ConstraintLayout clGet = ViewBindings.findChildViewById(rootView, id);
      if (clGet == null) {
        break missingId;
      }

      id = R.id.clTop;
      RoundConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      id = R.id.tvTallest;
      TextView tvTallest = ViewBindings.findChildViewById(rootView, id);
      if (tvTallest == null) {
        break missingId;
      }

      return new TaskItemDailyTaskBinding((ConstraintLayout) rootView, clDailyTask, clGet, clTop,
          tvDay, tvMoneyNum, tvMoneyUnit, tvTallest);
    }
    // Turns the numeric id into its full "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Base data-binding class for the task_item_task_list layout, exposing its eight views as public
 * final fields that a subclass fills in. The static inflate and bind overloads pass this layout's
 * id to ViewDataBinding's inflateInternal or bind. Where no component is given, they use
 * DataBindingUtil's default component. The object returned is the concrete subclass that the
 * data-binding library maps to this layout.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public abstract class TaskItemTaskListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout butTaskVideo;

  @NonNull
  public final ImageView butTaskVideoIv;

  @NonNull
  public final TextView butTaskVideoTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected TaskItemTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout butTaskVideo, ImageView butTaskVideoIv, TextView butTaskVideoTitle,
      ImageView imageView2, ProgressBar pbProgress, TextView tvGold, TextView tvProgress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butTaskVideo = butTaskVideo;
    this.butTaskVideoIv = butTaskVideoIv;
    this.butTaskVideoTitle = butTaskVideoTitle;
    this.imageView2 = imageView2;
    this.pbProgress = pbProgress;
    this.tvGold = tvGold;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root becomes the inflated view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskItemTaskListBinding>inflateInternal(inflater, R.layout.task_item_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root is detached.
    return ViewDataBinding.<TaskItemTaskListBinding>inflateInternal(inflater, R.layout.task_item_task_list, null, false, component);
  }

  public static TaskItemTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskItemTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of task_item_task_list; for any other layout the
    // library returns a different binding type, or none.
    return (TaskItemTaskListBinding)bind(component, view, R.layout.task_item_task_list);
  }
}

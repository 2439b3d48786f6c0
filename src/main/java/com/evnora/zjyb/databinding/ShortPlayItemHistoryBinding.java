/*
 * Gives typed access to the four views of the short_play_item_history layout: a cover image and
 * three text views, kept in final fields that a subclass constructor fills. Static factories
 * either inflate that layout or attach to a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those give the
 * layout id to ViewDataBinding's inflateInternal or bind, and the data binding runtime builds the
 * concrete binding for the layout.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.R;

public abstract class ShortPlayItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvShortPlayName;

  @NonNull
  public final TextView tvShortPlayNum;

  @NonNull
  public final TextView tvShortPlayTotal;

  /**
   * Only subclasses call this, with views they have already found. Each field is final and is set
   * once here; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ShortPlayItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvShortPlayName, TextView tvShortPlayNum,
      TextView tvShortPlayTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvShortPlayName = tvShortPlayName;
    this.tvShortPlayNum = tvShortPlayNum;
    this.tvShortPlayTotal = tvShortPlayTotal;
  }

  @NonNull
  public static ShortPlayItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is still used to build the layout's LayoutParams, but the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortPlayItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ShortPlayItemHistoryBinding is made on the generic type argument, so a layout id
    // bound to another class would fail at the call site.
    return ViewDataBinding.<ShortPlayItemHistoryBinding>inflateInternal(inflater, R.layout.short_play_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ShortPlayItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortPlayItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root params are not resolved against any container and
    // nothing is attached.
    return ViewDataBinding.<ShortPlayItemHistoryBinding>inflateInternal(inflater, R.layout.short_play_item_history, null, false, component);
  }

  public static ShortPlayItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortPlayItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from short_play_item_history, or a binding of the
    // wrong type is rejected.
    return (ShortPlayItemHistoryBinding)bind(component, view, R.layout.short_play_item_history);
  }
}

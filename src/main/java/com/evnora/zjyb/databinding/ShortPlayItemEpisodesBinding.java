/*
 * Declares the data-binding class for the short_play_item_episodes layout and exposes four of its
 * views as public fields. The fields are filled by a subclass constructor, which passes the views
 * up through the protected constructor. Every static inflate and bind method delegates to
 * ViewDataBinding with the layout id, using DataBindingUtil's default component unless a component
 * is passed in.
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

public abstract class ShortPlayItemEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvShortPlayNum;

  @NonNull
  public final TextView viewLock;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * binding tracks; the subclass passes 0.
   */
  protected ShortPlayItemEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvPlay, TextView tvShortPlayNum, TextView viewLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvPlay = tvPlay;
    this.tvShortPlayNum = tvShortPlayNum;
    this.viewLock = viewLock;
  }

  @NonNull
  public static ShortPlayItemEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and forwards attachToParent unchanged, so attaching is handled
    // inside inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortPlayItemEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal receives the layout id and returns the binding object that data binding
    // creates for that layout.
    return ViewDataBinding.<ShortPlayItemEpisodesBinding>inflateInternal(inflater, R.layout.short_play_item_episodes, parent, attachToParent, component);
  }

  @NonNull
  public static ShortPlayItemEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortPlayItemEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShortPlayItemEpisodesBinding>inflateInternal(inflater, R.layout.short_play_item_episodes, null, false, component);
  }

  /**
   * Unlike the view-binding classes, this performs no missing-view check of its own; all lookup is
   * done by ViewDataBinding.bind.
   */
  public static ShortPlayItemEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortPlayItemEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is ViewDataBinding's static method; its result is cast to this type
    // for the layout id given.
    return (ShortPlayItemEpisodesBinding)bind(component, view, R.layout.short_play_item_episodes);
  }
}

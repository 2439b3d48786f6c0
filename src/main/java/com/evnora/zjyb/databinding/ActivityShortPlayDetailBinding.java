/*
 * Exposes six views of activity_short_play_detail as final fields, assigned once by the protected
 * constructor from views a subclass has already located.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_short_play_detail; ActivityShortPlayDetailBindingImpl fills them from the
 * inflated layout.
 */
public abstract class ActivityShortPlayDetailBinding extends ViewDataBinding {
  /**
   * The constructor stores each argument as given, without a null check, so these fields hold
   * whatever the binding array supplied.
   */
  @NonNull
  public final ConstraintLayout blockView;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final TextView tvShortPlayDescribe;

  @NonNull
  public final TextView tvShortPlayName;

  @NonNull
  public final TextView tvShortPlayWhichEpisode;

  /**
   * Arguments follow the slot order of the subclass's binding array: blockView is slot 1, and so
   * on through tvShortPlayWhichEpisode at slot 6.
   */
  protected ActivityShortPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockView, TextView btnLeave, TextView btnUnlock, TextView
      tvShortPlayDescribe, TextView tvShortPlayName, TextView tvShortPlayWhichEpisode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.btnLeave = btnLeave;
    this.btnUnlock = btnUnlock;
    this.tvShortPlayDescribe = tvShortPlayDescribe;
    this.tvShortPlayName = tvShortPlayName;
    this.tvShortPlayWhichEpisode = tvShortPlayWhichEpisode;
  }
}

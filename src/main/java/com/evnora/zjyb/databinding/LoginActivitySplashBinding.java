/*
 * Exposes the single FrameLayout containerView of login_activity_splash, set once by the protected
 * constructor.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of login_activity_splash; LoginActivitySplashBindingImpl fills them from the
 * inflated layout.
 */
public abstract class LoginActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerView;

  /**
   * containerView comes from slot 1 of the subclass's binding array.
   */
  protected LoginActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
  }
}

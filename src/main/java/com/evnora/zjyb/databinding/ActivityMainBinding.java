/*
 * Exposes the four views of activity_main as final fields, set once by the protected constructor
 * from views a subclass has already found.
 */
package com.evnora.zjyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Holds the views of activity_main; ActivityMainBindingImpl fills them from the
 * inflated layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final CommonTabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TextView tvGetBox;

  /**
   * The view arguments come in the slot order of the subclass's binding array; _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBox, CommonTabLayout mTabLayout, ViewPager2 mainViewPager, TextView
      tvGetBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBox = clBox;
    this.mTabLayout = mTabLayout;
    this.mainViewPager = mainViewPager;
    this.tvGetBox = tvGetBox;
  }
}

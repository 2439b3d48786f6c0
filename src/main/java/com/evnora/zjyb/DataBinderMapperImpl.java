/*
 * Builds the binding object for an inflated layout root. getDataBinder selects a case by layout
 * resource id, checkTag confirms the root was tagged for that same layout, and the matching
 * BindingImpl constructor then maps the views. Callers pass the root view with the id of the
 * layout it came from, and a null result means this mapper does not know the id. The lookups by
 * view array and by tag answer nothing, and BR._all is the only binding-resource id it names.
 */
package com.evnora.zjyb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.zjyb.databinding.ActivityMainBindingImpl;
import com.evnora.zjyb.databinding.ActivityShortPlayDetailBindingImpl;
import com.evnora.zjyb.databinding.FragmentMakeMoneyBindingImpl;
import com.evnora.zjyb.databinding.FragmentShortPlayBindingImpl;
import com.evnora.zjyb.databinding.FragmentShortVideoBindingImpl;
import com.evnora.zjyb.databinding.FragmentWithdrawalBindingImpl;
import com.evnora.zjyb.databinding.LoginActivitySplashBindingImpl;
import com.evnora.zjyb.databinding.ShortPlayItemEpisodesBindingImpl;
import com.evnora.zjyb.databinding.ShortPlayItemHistoryBindingImpl;
import com.evnora.zjyb.databinding.ShortVideoWindowGetRewardBindingImpl;
import com.evnora.zjyb.databinding.TaskItemTaskListBindingImpl;
import com.evnora.zjyb.databinding.WithdrawActivityWithdrawSettingBindingImpl;

/**
 * Maps each data-binding layout to its BindingImpl; the layout's root must carry the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case checks the tag before constructing, so a view from another layout is rejected with
    // a message naming the expected layout.
    switch (layoutId) {
      case R.layout.activity_main:
        checkTag(view, "activity_main");
        return new ActivityMainBindingImpl(component, view);
      case R.layout.activity_short_play_detail:
        checkTag(view, "activity_short_play_detail");
        return new ActivityShortPlayDetailBindingImpl(component, view);
      case R.layout.fragment_make_money:
        checkTag(view, "fragment_make_money");
        return new FragmentMakeMoneyBindingImpl(component, view);
      case R.layout.fragment_short_play:
        checkTag(view, "fragment_short_play");
        return new FragmentShortPlayBindingImpl(component, view);
      case R.layout.fragment_short_video:
        checkTag(view, "fragment_short_video");
        return new FragmentShortVideoBindingImpl(component, view);
      case R.layout.fragment_withdrawal:
        checkTag(view, "fragment_withdrawal");
        return new FragmentWithdrawalBindingImpl(component, view);
      case R.layout.login_activity_splash:
        checkTag(view, "login_activity_splash");
        return new LoginActivitySplashBindingImpl(component, view);
      case R.layout.short_play_item_episodes:
        checkTag(view, "short_play_item_episodes");
        return new ShortPlayItemEpisodesBindingImpl(component, view);
      case R.layout.short_play_item_history:
        checkTag(view, "short_play_item_history");
        return new ShortPlayItemHistoryBindingImpl(component, view);
      case R.layout.short_video_window_get_reward:
        checkTag(view, "short_video_window_get_reward");
        return new ShortVideoWindowGetRewardBindingImpl(component, view);
      case R.layout.task_item_task_list:
        checkTag(view, "task_item_task_list");
        return new TaskItemTaskListBindingImpl(component, view);
      case R.layout.withdraw_activity_withdraw_setting:
        checkTag(view, "withdraw_activity_withdraw_setting");
        return new WithdrawActivityWithdrawSettingBindingImpl(component, view);
      // Unknown layout ids give null, not an exception, so callers must test the result.
      default:
        return null;
    }
  }

  /**
   * Example: for fragment_withdrawal the tag must equal "layout/fragment_withdrawal_0"; a missing
   * tag throws RuntimeException, and any other value throws IllegalArgumentException showing the
   * value received.
   */
  private static void checkTag(View view, String layoutName) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Calling equals on the expected string means a non-String tag cannot fail with a cast; it
    // simply compares unequal.
    if (!("layout/" + layoutName + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
    }
  }

  /**
   * Returns null for every layout id, so this mapper binds no layout from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, BR._all, has a name; any other id yields null.
    return localId == BR._all ? "_all" : null;
  }
}

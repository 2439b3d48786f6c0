/*
 * View binding for the short_play_window_episodes layout: a sliding tab strip, two text views and
 * a ViewPager under a ConstraintLayout root. inflate inflates the layout detached, adds it to the
 * parent only when asked, and then calls bind. bind checks the four required children in a fixed
 * order. The first one missing ends the search and causes a NullPointerException naming its
 * resource id; otherwise all four views are wrapped together with the root.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnora.zjyb.R;

public final class ShortPlayWindowEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabEpisodes;

  @NonNull
  public final TextView tvShortPlayName;

  @NonNull
  public final TextView tvShortPlayNum;

  @NonNull
  public final ViewPager vpEpisodes;

  private ShortPlayWindowEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabEpisodes, @NonNull TextView tvShortPlayName,
      @NonNull TextView tvShortPlayNum, @NonNull ViewPager vpEpisodes) {
    this.rootView = rootView;
    this.tabEpisodes = tabEpisodes;
    this.tvShortPlayName = tvShortPlayName;
    this.tvShortPlayNum = tvShortPlayNum;
    this.vpEpisodes = vpEpisodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortPlayWindowEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortPlayWindowEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and adding to the parent happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.short_play_window_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortPlayWindowEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path with id still holding the id that failed.
    missingId: {
      // Lookups run in this order: tabs, name, number, pager. When two views are missing, only the
      // first in this order is reported.
      id = R.id.tabEpisodes;
      SlidingTabLayout tabEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tabEpisodes == null) {
        break missingId;
      }

      id = R.id.tvShortPlayName;
      TextView tvShortPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortPlayName == null) {
        break missingId;
      }

      id = R.id.tvShortPlayNum;
      TextView tvShortPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShortPlayNum == null) {
        break missingId;
      }

      id = R.id.vpEpisodes;
      ViewPager vpEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (vpEpisodes == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ShortPlayWindowEpisodesBinding((ConstraintLayout) rootView, tabEpisodes,
          tvShortPlayName, tvShortPlayNum, vpEpisodes);
    }
    // The message holds the full resource name, for example com.evnora.zjyb:id/vpEpisodes when the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

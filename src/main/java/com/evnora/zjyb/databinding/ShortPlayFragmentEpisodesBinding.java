/*
 * Gives typed access to the short_play_fragment_episodes layout: a ConstraintLayout root holding
 * one required RecyclerView, rvEpisodes. inflate inflates the layout without letting
 * LayoutInflater attach it, adds it to the parent on request, and calls bind. bind wraps the root
 * and the list or throws naming rvEpisodes.
 */
package com.evnora.zjyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.zjyb.R;

public final class ShortPlayFragmentEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEpisodes;

  private ShortPlayFragmentEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEpisodes) {
    this.rootView = rootView;
    this.rvEpisodes = rvEpisodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortPlayFragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortPlayFragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.short_play_fragment_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortPlayFragmentEpisodesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rvEpisodes;
      // The lookup goes through rootView, so rvEpisodes must sit inside this layout's tree.
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ShortPlayFragmentEpisodesBinding((ConstraintLayout) rootView, rvEpisodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): a content widget shown as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {

    Fragment getFragment();

    // The episode (from 1) the widget is on; setting it switches episodes.
    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}

// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): the short-video feed widget, a page whose
// video plays from the start; a tap pauses or continues it. Play, pause, continue and the page coming into or
// out of view are reported to the listener.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class DPDrawFragment extends Fragment implements IDPWidget {
    DPWidgetDrawParams params;
    private boolean paused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView video = new TextView(inflater.getContext());
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(Color.BLACK);
        video.setTextColor(Color.WHITE);
        video.setText(paused ? "短视频 已暂停" : "短视频 播放中");
        video.setOnClickListener(v -> {
            paused = !paused;
            video.setText(paused ? "短视频 已暂停" : "短视频 播放中");
            if (paused) params.listener.onDPVideoPause(new HashMap<>());
            else params.listener.onDPVideoContinue(new HashMap<>());
        });
        return video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!paused) params.listener.onDPVideoPlay(new HashMap<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        params.listener.onDPPageStateChanged(DPPageState.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        params.listener.onDPPageStateChanged(DPPageState.ON_PAUSE);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    // A feed has no episodes.
    @Override
    public int getCurrentDramaIndex() {
        return 0;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
    }
}

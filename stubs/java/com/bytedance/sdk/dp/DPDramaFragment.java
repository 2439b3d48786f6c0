// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): the drama detail widget, a page showing the
// drama's title and episode. It starts at the drama's current episode. Each episode it goes to is first offered to
// the listener's isNeedBlock; a blocked one waits for the Callback handed to showAdIfNeeded. An episode that plays
// is reported to onDPVideoPlay.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class DPDramaFragment extends Fragment implements IDPWidget {
    DPWidgetDramaDetailParams params;
    private int index;
    private TextView episode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.BLACK);
        TextView title = new TextView(inflater.getContext());
        title.setTextColor(Color.WHITE);
        title.setText(params.drama.title);
        page.addView(title);
        episode = new TextView(inflater.getContext());
        episode.setTextColor(Color.WHITE);
        page.addView(episode);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setCurrentDramaIndex(index > 0 ? index : params.drama.current);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        episode = null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    // Before the page is shown the episode is only kept, and is offered when the page comes up.
    @Override
    public void setCurrentDramaIndex(int index) {
        DPDrama drama = params.drama;
        int target = Math.max(1, Math.min(index, drama.total));
        this.index = target;
        if (episode == null) return;
        episode.setText("第" + target + "集");
        IDPDramaListener listener = params.listener;
        Map<String, Object> map = event(target);
        if (listener.isNeedBlock(drama, target, map)) {
            listener.showAdIfNeeded(drama, () -> {
                if (this.index == target) listener.onDPVideoPlay(event(target));
            }, map);
        } else {
            listener.onDPVideoPlay(map);
        }
    }

    private Map<String, Object> event(int index) {
        DPDrama drama = params.drama;
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("drama_id", drama.id);
        map.put("total", drama.total);
        map.put("title", drama.title);
        map.put("cover_image", drama.coverImage);
        return map;
    }
}

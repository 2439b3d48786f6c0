// Stand-in for the Pangrowth drama content SDK (com.bytedance.sdk.dp): start-up, and a factory that pages and looks
// up the drama catalogue kept in the data file dp/dramas.json (stubs/resources) and builds the content widgets.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DPSdk {
    private static final Factory FACTORY = new Factory();

    private DPSdk() {
    }

    // Reads the settings file from the app's assets and tells the config's listener whether that worked.
    public static void init(Context context, String settingsFile, DPSdkConfig config) {
        boolean ok = true;
        String msg = "success";
        try (InputStream in = context.getAssets().open(settingsFile)) {
            new JSONObject(read(in));
        } catch (IOException | JSONException e) {
            ok = false;
            msg = "settings file " + settingsFile + ": " + e.getMessage();
        }
        if (config.initListener != null) config.initListener.onInitComplete(ok, msg);
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static final class Factory implements IDPWidgetFactory {
        private JSONArray catalogue;

        private synchronized JSONArray catalogue() {
            if (catalogue == null) {
                try (InputStream in = DPSdk.class.getClassLoader().getResourceAsStream("dp/dramas.json")) {
                    catalogue = new JSONObject(read(in)).getJSONArray("dramas");
                } catch (IOException | JSONException e) {
                    // Failures never reach the callback's onError in this stub: a catalogue that
                    // can't be read throws IllegalStateException out of the request instead,
                    // whereas the SDK reports a failed request through onError.
                    throw new IllegalStateException("drama catalogue dp/dramas.json", e);
                }
            }
            return catalogue;
        }

        private static DPDrama drama(JSONObject o) {
            DPDrama drama = new DPDrama();
            drama.id = o.optLong("id");
            drama.title = o.optString("title");
            drama.coverImage = o.optString("coverImage");
            drama.total = o.optInt("total");
            drama.current = 1;
            return drama;
        }

        // Answers come on the main thread after the call returns, as a network lookup's would.
        private static void answer(Runnable answer) {
            new Handler(Looper.getMainLooper()).post(answer);
        }

        @Override
        public void requestAllDrama(int page, int count, DramaCallback callback) {
            JSONArray all = catalogue();
            List<DPDrama> dramas = new ArrayList<>();
            for (int i = Math.max(page - 1, 0) * count; i < all.length() && dramas.size() < count; i++) {
                dramas.add(drama(all.optJSONObject(i)));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("has_more", (long) Math.max(page, 1) * count < all.length());
            answer(() -> callback.onSuccess(dramas, map));
        }

        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            JSONArray all = catalogue();
            List<DPDrama> dramas = new ArrayList<>();
            for (Long id : ids) {
                for (int i = 0; i < all.length(); i++) {
                    if (all.optJSONObject(i).optLong("id") == id) dramas.add(drama(all.optJSONObject(i)));
                }
            }
            answer(() -> callback.onSuccess(dramas, new HashMap<>()));
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            DPDramaFragment widget = new DPDramaFragment();
            widget.params = params;
            return widget;
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            DPDrawFragment widget = new DPDrawFragment();
            widget.params = params;
            return widget;
        }
    }
}

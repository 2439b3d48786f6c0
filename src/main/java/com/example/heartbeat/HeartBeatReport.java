/*
 * Reports play time and fetches an ad sub-channel in the background. start sends a PUT to
 * sdk/v1/user/game_times every 60 seconds, carrying identifying headers and a JSON body of time
 * "60", and reads the reply without using it. getRYParams polls ApiRequest.getRYCallBack once a
 * second until a reply either gives a media account, which is handed to ATSDK as "sub_channel", or
 * gives an id other than "0". jsonToString flattens a JSON object into sorted key=value& text.
 * Each call to start or getRYParams makes its own Timer, so calling either one twice doubles the
 * requests.
 */
package com.example.heartbeat;

import com.anythink.core.api.ATSDK;
import com.example.bean.RYParams;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.SDKKey;
import com.example.bean.StandardResponseModel;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONObject;

public class HeartBeatReport {

    public static void start() {
        // The no-argument Timer runs tasks on its own background thread, and no reference to it is
        // kept, so this heartbeat cannot be stopped once started.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // The path is appended directly, so the base URL must already end with "/".
                    URL url = new URL(RiskControlAppInfo.getURL() + "sdk/v1/user/game_times");
                    conn = (HttpURLConnection) url.openConnection();
                    // Timeouts of 3 s bound each attempt, so a stalled server delays the next
                    // report by at most a few seconds.
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                    conn.setRequestMethod("PUT");
                    conn.setRequestProperty("content-type", "application/json");
                    conn.setRequestProperty("oaid", RiskControlAppInfo.shuzilm_queryId);
                    conn.setRequestProperty("productId", SDKKey.productId.getKey());
                    conn.setRequestProperty("channel", RiskControlAppInfo.channel);
                    conn.setRequestProperty("versionName", RiskControlAppInfo.versionName);
                    conn.setRequestProperty("userId", RiskControlAppInfo.user_id);
                    // This must be set before getOutputStream, or the connection refuses to send a
                    // request body.
                    conn.setDoOutput(true);
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    JSONObject data = new JSONObject();
                    // The reported "60" is seconds and matches the 60000 ms period in schedule
                    // below.
                    data.put("time", "60");
                    dos.write(data.toString().getBytes("utf-8"));

                    // getResponseCode completes the request, and any status of 400 or above is
                    // read from the error stream because getInputStream throws for those codes.
                    InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String json = "";
                    String line = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        json += line;
                    }
                    in.close();
                    bufferedReader.close();
                    json = new String(json.getBytes(),"utf-8");
                } catch (Exception e) {
                    // Catching here matters: an exception escaping run would end the Timer thread
                    // and stop every later report.
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
        // schedule uses fixed-delay timing, with the first run at once; each next run starts 60 s
        // after the previous one finishes, so a slow request pushes later reports back.
        timer.schedule(task, 0, 60000);
    }

    /**
     * Keys whose value is JSON null are dropped, other values are turned to text with optString,
     * and keys are sorted by String.compareTo, so uppercase sorts before lowercase. For example
     * {"b":1,"a":"x","c":null} gives "a=x&b=1&", with a trailing "&", and an empty object gives
     * "".
     */
    public static String jsonToString(JSONObject jsonObject) {
        String result = "";
        Iterator iterator = jsonObject.keys();
        Map treeMap = new TreeMap(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                return obj1.compareTo(obj2);
            }
        });
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (!jsonObject.isNull(key)) {
                treeMap.put(key, jsonObject.optString(key));
            }
        }
        for (Object key : treeMap.keySet()) {
            if (!treeMap.isEmpty()) {
                Object obj = treeMap.get(key);
                try {
                    result += key + "=" + obj + "&";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Polls every second. Polling stops only when a successful response meets one of the two
     * conditions below; onError is empty, so failures just wait for the next tick.
     */
    public static void getRYParams() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                ApiRequest.getRYCallBack(new RequestCallback<StandardResponseModel<RYParams>>() {
                    @Override
                    public void onResponse(StandardResponseModel<RYParams> response) {
                        // The media account is checked first. An empty account with id "0" keeps
                        // the timer running, while an empty account with any other id stops it
                        // without setting a sub-channel.
                        if(!response.getData().getMediaAccount().isEmpty()){
                            Map<String, Object> customMap = new HashMap<>();
                            customMap.put("sub_channel", response.getData().getMediaAccount());
                            ATSDK.initCustomMap(customMap);
                            timer.cancel();
                        }else if(!response.getData().getId().equals("0")){
                            timer.cancel();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }
}

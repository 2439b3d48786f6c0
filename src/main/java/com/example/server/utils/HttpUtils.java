/*
 * Runs one HTTP request per instance on an AsyncTask worker and delivers the parsed JSON reply on
 * the main thread. connect stores the callback and then executes with the url, the payload text
 * and the method. doInBackground routes the call to beginGetRequest, which sends the URL-encoded
 * JSON as the query, or to beginPostRequest, which AES-encrypts, zlib-compresses and
 * Base64-encodes the JSON into an encrypt_data field and reverses those steps on the reply. Both
 * return a ResponeResult whose status is 0 once a body was read and -1 otherwise, and
 * onPostExecute checks the reply's own status field before choosing onSuccess or onFailure.
 */
package com.example.server.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.example.bean.RiskControlAppInfo;
import com.example.bean.SDKKey;
import com.example.server.callback.ServerHttpCallBack;
import com.example.utils.AES;
import com.example.utils.ZLibUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils extends AsyncTask<String, Integer, ResponeResult> {
    /**
     * Both fields are set by connect before execute; the callback is read on the main thread in
     * onPostExecute.
     */
    ServerHttpCallBack serverHttpCallBack;
    Activity activity;

    /*
    异步网络请求类
   */
    public void connect(String url, String method, JSONObject json, Activity activity, ServerHttpCallBack serverHttpCallBack) {
        if (method == "get") {
            this.serverHttpCallBack = serverHttpCallBack;
            this.activity = activity;
            // For GET, the whole JSON text is URL-encoded and becomes the query, so {"a":1} is
            // sent as ?%7B%22a%22%3A1%7D.
            String param = getParame(json);

            if (url == null || url.length() == 0) {
                return;
            }
            if (json == null) {
                execute(new String[]{url, null, "get"});
            } else {
                execute(new String[]{url, param, "get"});
            }
        } else if (method == "post") {
            this.serverHttpCallBack = serverHttpCallBack;
            this.activity = activity;
            // The result is discarded; the POST body is the plain JSON text. A null json is sent
            // without a body below.
            if (json != null) jsonToString(json);
            if (url == null || url.length() == 0) {
                return;
            }
            if (json == null) {
                execute(new String[]{url, null, "post"});
            } else {
                // String.valueOf gives the JSON text, which beginPostRequest then encrypts and
                // wraps.
                execute(new String[]{url, String.valueOf(json), "post"});
            }
        }
    }

    public HttpUtils() {

    }

    /**
     * Uses 3-second connect and read timeouts. A body read from a 4xx or 5xx response still gives
     * status 0, which leaves the error to onPostExecute's status check. An I/O error gives status
     * -1 with the exception message as the result.
     */
    ResponeResult beginGetRequest(String url, String params) {
        HttpURLConnection connection = null;
        InputStream is;
        BufferedReader buffer;
        ResponeResult result = new ResponeResult(-1);
        String response = null;
        try {
            // The encoded JSON parameters, when given, are the query.
            connection = (HttpURLConnection) new URL(params == null ? url : url + "?" + params).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod("GET");

            if (connection.getResponseCode() >= 400) {
                is = connection.getErrorStream();
                // An error without a body fails like any other I/O error.
                if (is == null) throw new IOException(connection.getResponseMessage());
            } else {
                is = connection.getInputStream();
            }
            buffer = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String inputLine = null;
            StringBuilder resultData = new StringBuilder();
            while ((inputLine = buffer.readLine()) != null) {
                resultData.append(inputLine);
            }
            is.close();
            buffer.close();
            response = new String(resultData.toString().getBytes(), "utf-8");
            result.setStatus(0);
            result.setResult(response);
        } catch (IOException e) {
            try {
                result.setResult(e.getLocalizedMessage());
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
            return result;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return result;
    }

    /**
     * Every POST carries the fixed headers taken from RiskControlAppInfo and SDKKey; a null or
     * empty params sends no body at all.
     */
    ResponeResult beginPostRequest(String url, String params) {
        HttpURLConnection connection = null;
        InputStream is;
        BufferedReader buffer;
        ResponeResult result = new ResponeResult(-1);
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("access-token", RiskControlAppInfo.token);
            connection.setRequestProperty("oaid", RiskControlAppInfo.shuzilm_queryId);
            connection.setRequestProperty("productId", SDKKey.productId.getKey());
            connection.setRequestProperty("versionName", RiskControlAppInfo.versionName);
            connection.setRequestProperty("channel", RiskControlAppInfo.channel);
            connection.setRequestProperty("userId", RiskControlAppInfo.user_id);

            if (!TextUtils.isEmpty(params)) {
                connection.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                JSONObject jsonObject = new JSONObject();
                // The body becomes {"encrypt_data": Base64(zlib(AES(params)))}, with Base64
                // written without line breaks.
                jsonObject.put("encrypt_data", Base64.encodeToString(ZLibUtils.compress(AES.encrypt(params)), Base64.NO_WRAP));
                out.write(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
            }

            if (connection.getResponseCode() >= 400) {
                is = connection.getErrorStream();
            } else {
                is = connection.getInputStream();
            }
            buffer = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String inputLine = null;
            StringBuilder resultData = new StringBuilder();
            while ((inputLine = buffer.readLine()) != null) {
                resultData.append(inputLine);
            }
            is.close();
            buffer.close();
            String response = new String(resultData.toString().getBytes(), "utf-8");
            // Status is set to 0 before the reply is unwrapped. A reply that lacks encrypt_data or
            // fails to decrypt therefore keeps status 0 with the exception message as its result,
            // and onPostExecute then tries to parse that text as JSON.
            result.setStatus(0);
            JSONObject jsonObject = new JSONObject(response);
            String resultStr = jsonObject.getString("encrypt_data");
            byte[] decoded = Base64.decode(resultStr, Base64.NO_WRAP);
            byte[] decompressed = ZLibUtils.decompress(decoded);
            // The decompressed bytes are turned back into Base64 text because AES.decrypt is given
            // a string here.
            String desResult = AES.base64Encode(decompressed);
            result.setResult(AES.decrypt(desResult));

        } catch (Exception e) {
            try {
                result.setResult(e.getLocalizedMessage());
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
            return result;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return result;
    }

    /**
     * Returns null for a null object, and falls back to the unencoded JSON text if UTF-8 encoding
     * throws.
     */
    String getParame(JSONObject json) {
        if (json == null) {
            return null;
        }
        String result = json.toString();
        try {
            result = URLEncoder.encode(json.toString(), "UTF-8"); // 进行转码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Json转字符串，内容根据json key排序
     */
    public static String jsonToString(JSONObject jsonObject) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = jsonObject.keys();
        Map<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            if (jsonObject.isNull(key)) {
                continue;
            }
            map.put(key, jsonObject.optString(key));
        }

        for (String ikey : map.keySet()) {
            if (map.isEmpty()) {
                continue;
            }
            String value = map.get(ikey);
            try {
                sb.append(ikey + "=" + value + "&");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    protected ResponeResult doInBackground(String... params) {
        if (params[2] == "get") {
            return beginGetRequest(params[0], params[1]);
        } else if (params[2] == "post") {
            return beginPostRequest(params[0], params[1]);
        }
        return beginPostRequest(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(ResponeResult result) {
        super.onPostExecute(result);
        if (result.getStatus() == 0) {
            JSONObject response;
            try {
                response = new JSONObject(result.getResult());
                if (response.getInt("status") != 200) {
                    JSONObject errorRet = new JSONObject();
                    errorRet.put("msg", "" + response.optString("msg"));
                    serverHttpCallBack.onFailure(errorRet);
                    return;
                }

                if (serverHttpCallBack == null)
                    return;
                serverHttpCallBack.onSuccess(response);
            } catch (JSONException e) {
                JSONObject errorMsg = new JSONObject();
                try {
                    errorMsg.put("catchMsg", result.getResult());
                    serverHttpCallBack.onFailure(errorMsg);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        } else {
            JSONObject error = new JSONObject();
            try {
                error.put("msg", "网络错误");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            serverHttpCallBack.onFailure(error);
        }
    }
}

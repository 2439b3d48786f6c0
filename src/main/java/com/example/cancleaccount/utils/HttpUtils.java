/*
 * One-shot AsyncTask that sends a request and hands the result to a CancleAccountHttpCallBack on
 * the main thread. connect stores the callback, turns the JSON argument into a query or a sorted
 * key=value string, and executes with url, params and a mode. doInBackground picks the GET path or
 * the encrypted-body path by mode, and onPostExecute turns the ResponeResult into onSuccess or
 * onFailure. An AsyncTask runs only once, so each request needs a new instance.
 */
package com.example.cancleaccount.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.example.cancleaccount.callback.CancleAccountHttpCallBack;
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
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils extends AsyncTask<String,Integer, ResponeResult> {
    Activity activity;
    CancleAccountHttpCallBack cancleAccountHttpCallBack;

    /**
     * params, when given, is the query appended to url.
     */
    ResponeResult beginGetRequest(String url, String params) {

        // Status stays -1 unless the body is read in full; only then is it set to 0, so any
        // IOException reaches onPostExecute as a network error.
        ResponeResult responeResult = new ResponeResult(-1);
        HttpURLConnection connection = null;
        // 发送请求
        try {
            //创建连接
            connection = (HttpURLConnection) new URL(params == null ? url : url + "?" + params).openConnection();
            // Connecting and reading each time out after 3 seconds and then fail through the
            // IOException path.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            //设置请求方式为GET
            connection.setRequestMethod("GET");
            // 取得输入流，并使用Reader读取
            InputStream in;
            // Error responses (400 and up) still have their body read and returned with status 0,
            // so onPostExecute can take the server's message from it.
            if (connection.getResponseCode() >= 400) {
                in = connection.getErrorStream();
                // An error without a body fails like any other I/O error.
                if (in == null) throw new IOException(connection.getResponseMessage());
            } else {
                in = connection.getInputStream();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in,"UTF-8")); //设置编码,否则中文乱码
            String line="";
            String allText = "";
            // readLine drops line breaks, so a multi-line body is joined into one string.
            while((line=reader.readLine())!=null){
                allText = allText+line;
            }
            in.close();
            reader.close();
            String str = new String(allText.getBytes(),"utf-8");
            responeResult.setStatus(0);
            responeResult.setResult(str);

        }catch (IOException e){
            responeResult.setResult(e.getLocalizedMessage());
        }finally{
            //最后将请求关闭
            if (connection != null) {
                connection.disconnect();
            }
        }
        return  responeResult;
    }

    ResponeResult beginPostRequest(String url , String params) {
        ResponeResult responeResult = new ResponeResult(-1);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 设置请求方式
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod("DELETE");
            //设置请求头，请求头需要注意内容格式
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            // 发送数据到服务器并使用Reader读取返回的数据
            if (!TextUtils.isEmpty(params)) {
                // With no params, no body is written. Otherwise the text is encrypted, compressed,
                // Base64-encoded without line wraps and sent as the encrypt_data field of a JSON
                // object.
                connection.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                JSONObject jsonPara = new JSONObject();
                jsonPara.put("encrypt_data", Base64.encodeToString(ZLibUtils.compress(AES.encrypt(params)), Base64.NO_WRAP));
                out.write(jsonPara.toString().getBytes(StandardCharsets.UTF_8));
            }

            // 取得输入流，并使用Reader读取
            InputStream in;
            // A null error stream makes the reader constructor throw; the exception is caught
            // below with status still -1.
            if (connection.getResponseCode() >= 400) {
                in = connection.getErrorStream();
            } else {
                in = connection.getInputStream();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in,"UTF-8")); //设置编码,否则中文乱码
            String line="";
            String allText = "";
            while((line=reader.readLine())!=null){
                allText = allText+line;
            }
            in.close();
            reader.close();
            String str = new String(allText.getBytes(),"utf-8");
            // Set before the response is decoded, so a failure while decoding still reports status
            // 0, with the exception text as the result.
            responeResult.setStatus(0);
            JSONObject jsObj = new JSONObject(str);
            // Reverses the request encoding: Base64-decode encrypt_data, decompress, then
            // re-encode to Base64 for AES.decrypt.
            byte[] decompressed = ZLibUtils.decompress(Base64.decode(jsObj.getString("encrypt_data"), Base64.NO_WRAP));
            String decryptStr = AES.decrypt(AES.base64Encode(decompressed));
            responeResult.setResult(decryptStr);
        }catch(Exception e){
            responeResult.setResult(e.getLocalizedMessage());
        }finally{
            //最后将请求关闭
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responeResult;
    }

    String getParame(JSONObject obj) {

        // A null object yields null, which beginGetRequest treats as no query.
        if(obj == null) {
            return null;
        }

        String param = obj.toString();
        try {
            // The whole JSON text is URL-encoded as one value, e.g. {"a":1} becomes
            // %7B%22a%22%3A1%7D; if encoding fails, the raw JSON text is kept.
            param = URLEncoder.encode(obj.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return param;
    }

    //json转string
    public static String jsonToString(JSONObject jsonObject) {
        String parame = "";
        //获取 所有的key值
        Iterator<String> iterator = jsonObject.keys();
        // Keys are kept in natural String order, so the output does not depend on the JSON key
        // order.
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        //对jsonObject数据进行赋值
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys whose value is JSON null are left out.
            if (jsonObject.isNull(key)){
                continue;
            }
            treeMap.put(key, jsonObject.optString(key));
        }
        for (String s : treeMap.keySet()) {
            if (treeMap.isEmpty()){
                break;
            }
            String value = treeMap.get(s);
            try {
                // Values are not URL-encoded and a trailing & is left. For example,
                // {"b":"2","a":"1","c":null} gives a=1&b=2&, and an empty object gives an empty
                // string.
                parame += s + "=" + value + "&";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parame;
    }
    //公共接口
    public void connect(String url , String type, JSONObject obj, Activity activity, CancleAccountHttpCallBack cancleAccountHttpCallBack) {
        // GET sends the URL-encoded JSON as the query, and POST sends the sorted string through
        // the encrypted-body path; any other type value does nothing.
        if (type == "get") {
            this.cancleAccountHttpCallBack = cancleAccountHttpCallBack;
            this.activity = activity;
            String parame = getParame(obj);
            // A null or empty url returns without executing, so the callback is never called.
            if(url == null || url.length() == 0) {
                return;
            }
            if(obj == null) {
                // The three arguments become url, params and mode in doInBackground.
                execute(url,null,"get");
            }else {
                execute(url,parame,"get");
            }
        }else if (type == "post") {
            this.cancleAccountHttpCallBack = cancleAccountHttpCallBack;
            this.activity = activity;
            String parame = obj == null ? null : jsonToString(obj);
            if(url == null || url.length() == 0) {
                return;
            }
            if(obj == null) {
                execute(url,null,"post");
            }else {
                execute(url,parame,"post");
            }
        }

    }

    @Override
    protected ResponeResult doInBackground(String... params) {
        // Any mode other than get goes to beginPostRequest.
        if (params[2] == "get") {
            return beginGetRequest(params[0],params[1]);
        }else if (params[2] == "post") {
            return beginPostRequest(params[0],params[1]);
        }else{
            return beginPostRequest(params[0],params[1]);
        }
    }

    @Override
    protected void onPostExecute(ResponeResult result) {
        super.onPostExecute(result);
        JSONObject objResult = null;
        if (result.getStatus() == 0) {

            try {
                objResult = new JSONObject(result.getResult());
                // Success needs the body's integer status to be exactly 200. For example,
                // {"status":401,"message":"x"} gives onFailure with {"msg":"x"}, and a missing
                // message gives an empty msg.
                if (objResult.getInt("status") != 200) {
                    JSONObject objFailure = new JSONObject();
                    objFailure.put("msg",""+objResult.optString("message"));
                    this.cancleAccountHttpCallBack.onFailure(objFailure);
                    return;
                }
                if (this.cancleAccountHttpCallBack == null ) {
                    return;
                }
                this.cancleAccountHttpCallBack.onSuccess(objResult);
            } catch (JSONException e) {
                JSONObject objFailure = new JSONObject();
                try {
                    objFailure.put("catchMsg",result.getResult());
                    this.cancleAccountHttpCallBack.onFailure(objFailure);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }


        } else {
            // Status -1 means the request never completed; it is reported with a fixed
            // network-error message.
            JSONObject objFailure = new JSONObject();
            try {
                objFailure.put("msg","网络错误");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.cancleAccountHttpCallBack.onFailure(objFailure);
        }

    }
}

/*
 * Performs one HTTPS exchange for a Request and delivers the parsed result to a typed
 * RequestCallback. onRequest sends the body AES-encrypted, zlib-compressed and Base64-wrapped in
 * an "encrypt_data" JSON field, reverses those steps on the reply, and returns a Response.
 * onResponse turns that body into T with Gson and routes it to the callback. done records that the
 * callback has been served.
 */
package com.example.net;

import android.text.TextUtils;
import android.util.Base64;

import com.example.App;
import com.example.bean.ResponseModel;
import com.example.log.Logger;
import com.example.net.callback.RequestCallback;
import com.example.utils.AES;
import com.example.utils.TypeUtils;
import com.example.utils.ZLibUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Description http请求
 */

public class HttpRequester<T extends ResponseModel<?>> extends BaseHttpRequester {

    /**
     * Either field left unset reaches the constructor as null, and a null callback makes
     * onResponse return without notifying anyone.
     */
    public static class Builder<T extends ResponseModel<?>> {

        private Request request;
        private RequestCallback<T> callback;

        public Builder<T> request(Request request) {
            this.request = request;
            return this;
        }

        public Builder<T> callback(RequestCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public HttpRequester<T> build() {
            return new HttpRequester<>(request, callback);
        }
    }

    private final Request request;
    private final RequestCallback<T> callback;

    /**
     * Set at the end of onResponse; volatile so a thread polling isDone sees the write.
     */
    private volatile boolean done;

    /**
     * Stamped by onRequest so logger can report elapsed milliseconds for the same call.
     */
    private long startTime;

    public HttpRequester(Request request, RequestCallback<T> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected Response onRequest() {
        startTime = System.currentTimeMillis();

        HttpsURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(request.getUrl());
            connection = (HttpsURLConnection) url.openConnection();
            // Each limit is 3000 ms, and a timeout ends in Response.FAILURE through the catch.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestMethod(request.getMethod());
            RequestBody body = request.getBody();

            // Headers, including Content-type, are sent only when the request already has at least
            // one header. The added header goes into the request's own map, so it is logged too.
            // "application/json" becomes "application/json;charset=utf-8", a type that already
            // names a charset is kept, and "none" adds nothing.
            if (!request.getHeaders().isEmpty()) {
                Map<String, String> headers = request.getHeaders();

                String mimeType = body.contentType();
                if (!"none".equals(mimeType)) {
                    headers.put("Content-type", mimeType.contains("charset") ? mimeType : mimeType + ";charset=utf-8");
                }
                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }

            // Empty or null content sends no body. Otherwise the wire body is {"encrypt_data":
            // "<Base64 of zlib of AES ciphertext>"} in UTF-8, with the Base64 written without line
            // breaks.
            String params = body.content();
            if (!TextUtils.isEmpty(params)) {
                connection.setDoOutput(true);
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                JSONObject jsonObject = new JSONObject();
                byte[] sourceBytes = AES.encrypt(params);
                byte[] compressedBytes = ZLibUtils.compress(sourceBytes);
                String encryptData = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                jsonObject.put("encrypt_data", encryptData);
                outputStream.write(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
            }

            Response response = new Response();
            response.setCode(connection.getResponseCode());
            response.setMessage(connection.getResponseMessage());

            // For error codes the error stream is read, so the server's error body is still
            // captured and logged.
            InputStream inputStream = response.isSuccessful() ? connection.getInputStream() : connection.getErrorStream();
            reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String responseString = sb.toString();
            // Decoding mirrors sending: Base64-decode encrypt_data, decompress, then pass the
            // bytes to AES.decrypt re-encoded as Base64 text. A JSON object without encrypt_data
            // makes getString throw, which ends in Response.FAILURE.
            if (isJson(responseString)) {
                JSONObject jsonObject = new JSONObject(responseString);
                String encryptData = jsonObject.getString("encrypt_data");
                byte[] decodeBytes = Base64.decode(encryptData, Base64.NO_WRAP);
                byte[] decompressedBytes = ZLibUtils.decompress(decodeBytes);
                response.setBody(AES.decrypt(AES.base64Encode(decompressedBytes)));
            } else {
                // Replies that are not a JSON object, including empty ones, get a fixed body with
                // status 999, so callers still receive parseable JSON alongside the real HTTP
                // code.
                response.setBody("{\"status\":999,\"message\":\"返回值解析异常\",\"timestamp\":0,\"data\":{}}");
            }
            logger(request, response);
            return response;
        } catch (Exception e) {
            Logger.e(e + request.getUrl());
            return Response.FAILURE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True only when the first JSON value is an object. "{...}" passes, while "[...]", a bare
     * number and text that cannot be tokenized return false.
     */
    private boolean isJson(String source) {
        try {
            Object object = new JSONTokener(source).nextValue();
            if (object instanceof JSONObject) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Logs the plain params from before encryption and the decrypted body, not the data sent over
     * the wire.
     */
    private void logger(Request request, Response response) {
        Logger.d(TextUtils.join("\n", new String[]{
                "request:",
                "  - url: " + request.getUrl(),
                "  - method: " + request.getMethod(),
                "  - headers: " + beautifyHeaders(request.getHeaders()),
                "  - params: " + beautifyParams(request.getBody().content()),
                "response:",
                "  - message: " + response.getMessage(),
                "  - code: " + response.getCode(),
                "  - body: " + response.getBody(),
                "elapsed time: " + (System.currentTimeMillis() - startTime) + "ms"
        }));
    }

    private String beautifyHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return "None";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.append("\n    - ").append(header.getKey()).append(": ").append(header.getValue());
        }
        return builder.toString();
    }

    private String beautifyParams(String params) {
        return TextUtils.isEmpty(params) ? "None" : params;
    }

    /**
     * The Gson target type comes from the callback through TypeUtils. A non-null model gets the
     * raw body attached and goes to onResponse. A null parse reports the HTTP message through
     * onError, a parse exception reports its localized message, and an unsuccessful response
     * reports its message.
     */
    @Override
    protected void onResponse(Response response) {
        if (callback == null) return;
        if (response.isSuccessful()) {
            String body = response.getBody();
            if (!TextUtils.isEmpty(body)) {
                try {
                    Type type = TypeUtils.getType(callback);
                    T resp = App.getGson().fromJson(body, type);
                    if (response.isSuccessful() && resp != null) {
                        resp.setRawBody(body);
                        callback.onResponse(resp);
                    } else if (resp != null) {
                        callback.onError(resp.getMessage());
                    } else {
                        callback.onError(response.getMessage());
                    }
                } catch (Exception e) {
                    Logger.e(e);
                    callback.onError(e.getLocalizedMessage());
                }
            } else {
                Logger.e("response: %s", response);
                throw new RuntimeException("The response body is null");
            }
        } else {
            callback.onError(response.getMessage());
        }
        done = true;
    }

    public Request getRequest() {
        return request;
    }

    public RequestCallback<T> getCallback() {
        return callback;
    }

    /**
     * @return 请求是否完成
     */
    public boolean isDone() {
        return this.done;
    }
}

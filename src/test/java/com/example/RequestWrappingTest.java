package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.example.bean.StandardResponseModel;
import com.example.net.HttpRequesterFactory;
import com.example.net.callback.RequestCallbackHelper;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The SDK's {"encrypt_data": Base64(zlib(AES(json)))} wrapping, as HttpRequester and the backend use it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// the JDK's TLS on both ends: a Conscrypt client's handshake with the JDK's HttpsServer is reset
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RequestWrappingTest {
    private final HGRiskControlSystemCenter center = HGRiskControlSystemCenter.getInstance();

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        String json = "{\"uid\":\"42\",\"name\":\"张三\"}";
        String wrapped = center.encrypt(json);
        assertNotEquals(json, wrapped);
        assertEquals(json, center.decrypt(wrapped));
    }

    @Test
    public void postedParamsArriveWrappedAndTheWrappedReplyIsDecoded() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverTls()));
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // echoes the decoded params as the reply's data, wrapped the same way
                String params = center.decrypt(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("encrypt_data"));
                String reply = "{\"status\":200,\"message\":\"ok\",\"timestamp\":0,\"data\":" + params + "}";
                byte[] out = new JSONObject().put("encrypt_data", center.encrypt(reply)).toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        Map<String, String> params = new HashMap<>();
        params.put("user_name", "张三");
        params.put("id_card", "110101199001011234");
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", "42");
        AtomicReference<Object> result = new AtomicReference<>();
        try {
            String url = "https://api-staging.example:" + server.getAddress().getPort() + "/product_management/real_name_authentication_registers";
            HttpRequesterFactory.post(url, headers, params, new RequestCallbackHelper<StandardResponseModel<Object>, Object>() {
                @Override
                protected void onSuccess(Object data) {
                    result.set(data);
                }

                @Override
                protected void onFailure(String message) {
                    result.set("failure: " + message);
                }
            });
            for (int i = 0; i < 500 && result.get() == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop(0);
        }
        assertEquals(params, result.get());
    }

    private static SSLContext serverTls() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }
}

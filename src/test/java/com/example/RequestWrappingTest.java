/*
 * Exercises the SDK's request wrapping through HGRiskControlSystemCenter's encrypt and decrypt and
 * through a real post. The first test round-trips JSON that contains non-ASCII text. The second
 * cuts the wrapped bytes in half and requires decrypt to throw IllegalStateException within ten
 * seconds. The third starts BackendServer, posts visitor-login parameters through
 * HttpRequesterFactory and polls the main looper until the callback has stored a result.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.example.bean.StandardResponseModel;
import com.example.net.HttpRequesterFactory;
import com.example.net.callback.RequestCallbackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The SDK's {"encrypt_data": Base64(zlib(AES(json)))} wrapping, as HttpRequester and the backend use it.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestWrappingTest {
    private final HGRiskControlSystemCenter center = HGRiskControlSystemCenter.getInstance();

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        // The Chinese name checks that multibyte characters survive the round trip.
        String json = "{\"uid\":\"42\",\"name\":\"张三\"}";
        String wrapped = center.encrypt(json);
        // This only shows that the text was transformed; the next line checks that it comes back
        // unchanged.
        assertNotEquals(json, wrapped);
        assertEquals(json, center.decrypt(wrapped));
    }

    @Test
    public void aCutShortWrappingFailsInsteadOfHanging() {
        // The cut is made on the decoded bytes, so the shortened value is still valid Base64 and
        // only the payload is truncated.
        byte[] wrapped = Base64.getDecoder().decode(center.encrypt("{\"uid\":\"42\",\"name\":\"张三\"}"));
        String cut = Base64.getEncoder().encodeToString(Arrays.copyOf(wrapped, wrapped.length / 2));
        // Runs on its own thread, so a hang shows up as a timeout on get instead of blocking the
        // test thread.
        Future<String> decrypted = Executors.newSingleThreadExecutor().submit(() -> center.decrypt(cut));
        // A hang throws TimeoutException, which does not match and so fails the test; an exception
        // from decrypt arrives wrapped in ExecutionException.
        ExecutionException failed = assertThrows(ExecutionException.class, () -> decrypted.get(10, TimeUnit.SECONDS));
        assertTrue(failed.getCause() instanceof IllegalStateException);
    }

    @Test
    public void postedParamsReachTheBackendAndItsWrappedReplyIsDecoded() throws Exception {
        BackendServer.start();
        Map<String, String> params = new HashMap<>();
        params.put("deviceid", "device-wrapping");
        // The callback can run on another thread, so the result is passed back through an
        // AtomicReference.
        AtomicReference<Object> result = new AtomicReference<>();
        HttpRequesterFactory.post("https://api-staging.example/user_management/login/visitor", new HashMap<>(), params,
                new RequestCallbackHelper<StandardResponseModel<Map<String, Object>>, Map<String, Object>>() {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        result.set(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure is stored as text, so the instanceof check below fails and
                        // prints the message.
                        result.set("failure: " + message);
                    }
                });
        // Polls up to 500 times at 10 ms, about 5 s, and idles the main looper each time so
        // callbacks posted to the main thread can run.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof Map);
        // The decoded reply must carry back the device id that was posted.
        assertEquals("device-wrapping", ((Map<?, ?>) result.get()).get("deviceid"));
    }
}

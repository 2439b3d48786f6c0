package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's wire protocol against the backend stand-in: AES + zlib + Base64 both ways, state kept per device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendServerTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void visitorLoginKeepsOneUserPerDeviceAndTheCheckRefusesListedDevices() throws Exception {
        JsonObject first = sdkPost("user_management/login/visitor", "{\"deviceid\":\"dev-a\",\"channel\":\"other\"}");
        JsonObject again = sdkPost("user_management/login/visitor", "{\"deviceid\":\"dev-a\",\"channel\":\"other\"}");
        JsonObject other = sdkPost("user_management/login/visitor", "{\"deviceid\":\"dev-b\",\"channel\":\"other\"}");
        assertEquals(200, first.get("status").getAsInt());
        JsonObject user = first.getAsJsonObject("data");
        assertEquals(user.get("id"), again.getAsJsonObject("data").get("id"));
        assertNotEquals(user.get("id"), other.getAsJsonObject("data").get("id"));
        assertFalse(user.get("access_token").getAsString().isEmpty());
        assertTrue(user.get("created_at").getAsString().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{6}Z"));

        BackendServer.refuseDevice("dev-b");
        assertTrue(sdkPost("sdk/v1/user/cheats/check", "{\"deviceid\":\"dev-a\"}").get("data").getAsBoolean());
        assertFalse(sdkPost("sdk/v1/user/cheats/check", "{\"deviceid\":\"dev-b\"}").get("data").getAsBoolean());
    }

    @Test
    public void appLoginRewardsAndUnlocksFollowTheSdkUser() throws Exception {
        String uid = sdkPost("user_management/login/visitor", "{\"deviceid\":\"dev-c\"}").getAsJsonObject("data")
                .get("id").getAsString();
        JsonObject login = appPost("/binge_watch/wechat_user", "{\"uid\":" + uid + "}", "").getAsJsonObject("data");
        String token = login.get("access_token").getAsString();
        assertFalse(login.get("status").getAsBoolean());

        assertEquals(3000, appPost("/binge_watch/new_user/receive", "{\"st\":\"s\"}", token)
                .getAsJsonObject("data").get("gold_coins").getAsInt());
        assertEquals(400, appPost("/binge_watch/new_user/receive", "{\"st\":\"s\"}", token).get("status").getAsInt());
        assertEquals(401, appPost("/binge_watch/golden/box_receive", "{\"st\":\"s\"}", "nobody").get("status").getAsInt());

        String play = "{\"play_id\":7,\"st\":\"s\"}";
        assertEquals(3, appPost("/binge_watch/play_records/play_info", play, token).getAsJsonObject("data").get("unlock_num").getAsInt());
        appPost("/binge_watch/play_records/unlock_play", play, token);
        assertEquals(5, appPost("/binge_watch/play_records/play_info", play, token).getAsJsonObject("data").get("unlock_num").getAsInt());

        login = appPost("/binge_watch/wechat_user", "{\"uid\":" + uid + "}", "").getAsJsonObject("data");
        assertTrue(login.get("status").getAsBoolean());
        assertEquals(3000, login.get("gold_coins").getAsInt());
    }

    private static JsonObject appPost(String path, String json, String token) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject sdkPost(String path, String json) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api-staging.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"encrypt_data\":\"" + BackendServer.wrap(json) + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String wrapped = JsonParser.parseString(body).getAsJsonObject().get("encrypt_data").getAsString();
        return JsonParser.parseString(BackendServer.unwrap(wrapped)).getAsJsonObject();
    }
}

// Stand-in for the backend the app and its SDK talk to: one HTTPS server on port 443 for api.example (the app's
// plain JSON API), api-staging/api-prod.example (the SDK API, bodies wrapped as {"encrypt_data": Base64(zlib(AES))}),
// withdraw-staging/withdraw-prod.example (withdrawals) and www.baidu.com (its Date header). Users, tokens, gold,
// rewards, unlocks, play records, tasks, sign-in and withdrawal tiers are kept in memory.
package backend;

import com.example.utils.AES;
import com.example.utils.ZLibUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** Robolectric may load this class again in another sandbox: the newest copy takes over the port. */
    private static final String RUNNING = "backend.server";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter CREATED_AT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final int NEW_USER_GOLD = 3000, BOX_GOLD = 200, CIRCLE_GOLD = 100, BAG_GOLD = 150;
    private static final int FREE_EPISODES = 3, EPISODES_PER_UNLOCK = 2, SIGN_DAYS = 7;
    private static int adPlaysPerDay = 100;

    record Tier(int id, String amount, int gold, int times) {}
    record Task(int id, String name, int reward, int limit, int cooldown) {}
    record Ad(int id, String type, String scene) {}

    private static final List<Tier> TIERS = List.of(new Tier(1, "0.3", 3000, 1), new Tier(2, "1", 10000, 3),
            new Tier(3, "5", 50000, 5), new Tier(4, "10", 100000, 5), new Tier(5, "20", 200000, 5));
    private static final List<Task> TASKS = List.of(new Task(1, "看视频领金币", 100, 10, 60),
            new Task(2, "看完整视频领大额金币", 300, 3, 60));
    private static final List<Ad> ADS = List.of(new Ad(1, "开屏", "启动"), new Ad(101, "激励视频", "钱袋"),
            new Ad(102, "激励视频", "宝箱"), new Ad(103, "激励视频", "解锁短剧"), new Ad(104, "激励视频", "奖励"),
            new Ad(105, "激励视频", "圆环"), new Ad(106, "激励视频", "奖励"), new Ad(107, "激励视频", "奖励"),
            new Ad(108, "激励视频", "任务"));
    /** Ad type -> the counter the SDK's report reads back. */
    private static final Map<Integer, String> AD_COUNTS = Map.of(1, "open_screen_count", 2, "insert_screen_count",
            3, "incentive_video_count", 4, "information_stream_count");

    static final class User {
        final int id;
        final String token = UUID.randomUUID().toString().replace("-", ""), device, channel;
        final long created = System.currentTimeMillis();
        final String nickname, avatar;
        String openid = "", phone = "", realName = "", signDay = "", firstAd = "", lastAd = "";
        long gold, duration;
        int signed, withdrawals, ads;
        double amountTotal;
        boolean newUserRewarded;
        /** Day-keyed counters ("2024-05-01:task1", ...) and last times (ms) per task. */
        final Map<String, Integer> counts = new HashMap<>();
        final Map<Integer, Long> taskTimes = new HashMap<>();
        final Map<Integer, Integer> unlocks = new HashMap<>(), tiersUsed = new HashMap<>();
        final Map<Integer, PlayRecord> records = new HashMap<>();

        User(int id, String device, String channel) {
            this.id = id;
            this.device = device;
            this.channel = channel;
            nickname = "用户" + id;
            avatar = "https://api.example/avatar/" + id + ".png";
        }
    }

    /** One row of the play history: a user's last position in one drama; field names are the JSON keys. */
    static final class PlayRecord {
        int id, uid, product_id, play_total_num, play_num, play_unlock_num, play_schedule;
        String play_id, play_name, play_cover, last_play_time, created_at, updated_at;
        transient long time;
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static HttpServer server;
    private static final Map<Integer, User> users = new HashMap<>();
    private static final Map<String, User> accounts = new HashMap<>(), tokens = new HashMap<>();
    private static final Set<String> refused = new HashSet<>();
    private static final Map<String, Integer> deviceChecks = new HashMap<>(), adReports = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final List<String> feedback = new ArrayList<>();
    private static final Random random = new Random();
    private static int nextUserId = 10001, nextRecordId = 1, nextOrderId = 1;
    private static boolean busy, offline;
    private static String lastEcpm = "0";

    private BackendServer() {
    }

    /** Starts the server once per class loader; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            Object running = System.getProperties().get(RUNNING);
            if (running instanceof HttpServer) ((HttpServer) running).stop(0);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", BackendServer::handle);
            https.start();
            server = https;
            System.getProperties().put(RUNNING, https);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Puts a device id or android id on the refusal list of the device check. */
    public static synchronized void refuseDevice(String id) {
        refused.add(id);
    }

    /** While on, withdrawals answer 402000 (customer service busy). */
    public static synchronized void setBusy(boolean on) {
        busy = on;
    }

    /** How many ads a user may play a day (100 unless set). */
    public static synchronized void setAdPlaysPerDay(int plays) {
        adPlaysPerDay = plays;
    }

    /** While on, every request fails with HTTP 503, as if the network were down. */
    public static synchronized void setOffline(boolean on) {
        offline = on;
    }

    public static synchronized String token(int uid) {
        return users.get(uid).token;
    }

    public static synchronized long gold(int uid) {
        return users.get(uid).gold;
    }

    /** Whether the user still has an account (cancellation removes it). */
    public static synchronized boolean exists(int uid) {
        return users.containsKey(uid);
    }

    /** The user's bound phone, real name and play time (s) as the server keeps them. */
    public static synchronized String phone(int uid) {
        return users.get(uid).phone;
    }

    public static synchronized String realName(int uid) {
        return users.get(uid).realName;
    }

    public static synchronized long duration(int uid) {
        return users.get(uid).duration;
    }

    /** Today's key-behaviour reports of one kind: an ad counter ("incentive_video_count") or a type ("passed"). */
    public static synchronized int reports(int uid, String kind) {
        return users.get(uid).counts.getOrDefault(today() + ":" + kind, 0);
    }

    /** Feedback received, each as "uid tel content". */
    public static synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The last verification code "sent" by SMS to this number, or null. */
    public static synchronized String sentCode(String tel) {
        return codes.get(tel);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (offline) {
                ex.sendResponseHeaders(503, -1);
            } else if (path.equals("/")) {
                send(ex, "text/html", "<html><body>baidu</body></html>");
            } else if (path.endsWith(".html")) {
                String title = path.contains("privacy") ? "隐私政策" : "用户协议";
                send(ex, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>本" + title + "说明我们如何提供服务及处理您的信息。</p></body></html>");
            } else if (path.startsWith("/binge_watch/") || path.startsWith("/api/backend/")) {
                Map<String, Object> reply;
                try {
                    reply = app(ex, path, parse(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
                } catch (Fail f) {
                    reply = envelope(f.status, f.getMessage(), null);
                }
                send(ex, "application/json", GSON.toJson(reply));
            } else {
                Map<String, Object> reply;
                try {
                    reply = sdk(ex, path.substring(1), sdkParams(ex));
                } catch (Fail f) {
                    reply = envelope(f.status, f.getMessage(), null);
                    reply.put("msg", f.getMessage());
                }
                send(ex, "application/json", GSON.toJson(Map.of("encrypt_data", wrap(GSON.toJson(reply)))));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        }
    }

    // ---------------------------------------------------------------- SDK API (com.example)

    private static Map<String, Object> sdk(HttpExchange ex, String path, JsonObject p) {
        String productId = header(ex, "productId"), channel = header(ex, "channel");
        User u = users.get((int) number(header(ex, "userId")));
        if (path.startsWith("sdk/v1/topon/topon_full_report/")) {
            adReports.merge(path.substring(path.lastIndexOf('/') + 1), 1, Integer::sum);
            return ok(map("ecpm", lastEcpm));
        }
        switch (path) {
            case "product_management/privacy_agreements/get_agreement_by_product_id": {
                String pages = "https://" + ex.getRequestHeaders().getFirst("Host") + "/";
                return ok(map("status", 2, "user_agreement_url", pages + "user_agreement.html",
                        "privacy_policy_url", pages + "privacy_policy.html", "is_permission_popup", "2"));
            }
            case "api/v1/cancellation_validate_codes/get_config_status": {
                User v = users.get((int) number(str(p, "uid")));
                return ok(List.of(map("open_real_name_authentication_status", v != null && !v.realName.isEmpty() ? "1" : "2",
                        "anti_addiction_status", "2",
                        "mobile_phone_bind_status", v != null && !v.phone.isEmpty() ? "1" : "2")));
            }
            case "sdk/v1/user/cheats/check": {
                String device = str(p, "deviceid");
                boolean refuse = refused.contains(device) || refused.contains(str(p, "androidid"));
                int checks = deviceChecks.merge(device, 1, Integer::sum);
                Map<String, Object> reply = ok(!refuse);
                reply.put("type", map("device_type", refuse ? 1 : 0, "cheat_type", refuse ? 1 : 0, "duplicate_times", 0,
                        "normal_times", checks, "update_times", 0, "recall_times", 0));
                return reply;
            }
            case "user_management/login/visitor": {
                String device = str(p, "deviceid").isEmpty() ? str(p, "androidid") : str(p, "deviceid");
                if (device.isEmpty()) throw new Fail(400, "缺少设备信息");
                return ok(userInfo(account("device:" + device, device, str(p, "channel"))));
            }
            case "user_management/login/wechat":
            case "user_management/login/alipay": {
                String code = str(p, "code");
                if (code.isEmpty()) throw new Fail(400, "授权码不能为空");
                User v = account((path.endsWith("wechat") ? "wx:" : "alipay:") + code, str(p, "deviceid"), str(p, "channel"));
                if (path.endsWith("wechat")) v.openid = "wx_" + code;
                return ok(userInfo(v));
            }
            case "user_management/wechat_users/delete": {
                User v = users.get((int) number(str(p, "uid")));
                if (v == null || !v.token.equals(str(p, "access_token"))) throw new Fail(403, "用户信息校验失败");
                users.remove(v.id);
                tokens.remove(v.token);
                accounts.values().remove(v);
                return ok(null);
            }
            case "api/v1/cancellation_validate_codes/send_code": {
                String tel = str(p, "tel");
                if (!tel.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
                codes.put(tel, String.format("%06d", random.nextInt(1_000_000)));
                return ok(null);
            }
            case "api/v1/cancellation_validate_codes/verify_by_tel": {
                String tel = str(p, "tel");
                User v = user(str(p, "uid"));
                if (!str(p, "validate_code").equals(codes.get(tel))) throw new Fail(400, "验证码错误");
                codes.remove(tel);
                v.phone = tel;
                return ok(null);
            }
            case "api/v1/cancellation_validate_codes/user_feedback":
                if (str(p, "feedback_content").isEmpty()) throw new Fail(400, "反馈内容不能为空");
                feedback.add(str(p, "uid") + " " + str(p, "tel") + " " + str(p, "feedback_content"));
                return ok(null);
            case "product_management/real_name_authentication_registers": {
                User v = user(header(ex, "userId"));
                if (str(p, "user_name").trim().isEmpty() || !str(p, "id_card").matches("\\d{17}[\\dXx]"))
                    throw new Fail(400, "姓名或身份证号码有误");
                v.realName = str(p, "user_name").trim();
                return ok(null);
            }
            case "api/v1/system_app/wechat_user_attributes/find": {
                User v = user(str(p, "uid"));
                return ok(map("phone_number", v.phone, "register_time", String.valueOf(v.created / 1000),
                        "real_name", v.realName, "wechat_id", v.openid, "first_ad", v.firstAd, "last_ad", v.lastAd,
                        "ad_total", String.valueOf(v.ads), "total_points", String.valueOf(v.gold),
                        "withdraw_total", String.valueOf(v.withdrawals), "amount_total", String.valueOf(v.amountTotal),
                        "current_level", String.valueOf(1 + v.ads / 10), "total_duration", String.valueOf(v.duration)));
            }
            case "sdk/v1/user/game_times":
                user(header(ex, "userId")).duration += number(str(p, "time"));
                return ok(null);
            case "sdk/v1/user/wechat_user_reyuns":
                return ok(map("id", String.valueOf(user(header(ex, "userId")).id), "media_account", ""));
            case "sdk/v1/user/reyun_attributes":
                return ok(map("ad_account", "", "product_name", productId, "media_account", "",
                        "delivery_channel", channel, "ad_group_name", "", "ad_creative_id", "", "ad_plan_name", "",
                        "behavior_name", ""));
            case "sdk/v1/user/user_ecpms/ecpm_rule":
                return ok(map("ad_scene_id", placement(ADS.get(1))));
            case "sdk/v1/user/user_ecpms/ecpm":
                lastEcpm = str(p, "ecpm");
                return ok(null);
            case "sdk/v1/user/ad_plays/is_play":
                return ok(map("is_play", u == null
                        || adCounts(u).values().stream().mapToInt(Integer::intValue).sum() < adPlaysPerDay));
            case "sdk/v1/user/ad_plays/add_gold": {
                User v = user(header(ex, "userId"));
                v.gold += number(str(p, "gold_count"));
                return ok(map("gold", v.gold));
            }
            case "sdk/v1/store_audit/store_audits/natural_flow_fake_page_status_new":
                return ok(false);
            case "sdk/v1/key_behavior/key_behaviors/hot_cloud_key_behavior_report": {
                User v = user(header(ex, "userId"));
                String counter = AD_COUNTS.get((int) number(str(p, "event")));
                if (counter != null) {
                    v.counts.merge(today() + ":" + counter, 1, Integer::sum);
                    v.ads++;
                    v.lastAd = LocalDateTime.now().format(TIME);
                    if (v.firstAd.isEmpty()) v.firstAd = v.lastAd;
                } else v.counts.merge(today() + ":" + str(p, "type"), 1, Integer::sum);
                return ok(adCounts(v));
            }
            case "api/v1/wechat_user/receive": {
                User v = user(header(ex, "userId"));
                if (busy) throw new Fail(402000, "客服繁忙，请稍后再试");
                Tier tier = TIERS.stream().filter(t -> t.id == number(str(p, "id"))).findFirst().orElse(null);
                long gold = tier != null ? tier.gold : number(str(p, "gold"));
                if (gold <= 0) throw new Fail(400, "提现金额有误");
                if (tier != null && remaining(v, tier) <= 0) throw new Fail(400, "该档位提现次数已用完");
                if (v.gold < gold) throw new Fail(400, "金币不足");
                v.gold -= gold;
                v.withdrawals++;
                v.amountTotal += gold / 10000.0;
                if (tier != null) v.tiersUsed.merge(tier.id, 1, Integer::sum);
                return ok(map("order_id", "W" + nextOrderId++, "wx_commercial_tenant", str(p, "transfer_type")));
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- App API (com.evnora)

    private static Map<String, Object> app(HttpExchange ex, String path, JsonObject p) {
        if (path.equals("/api/backend/game_config_messages/gain_rules")) {
            if (!"ad_config".equals(str(p, "table_name"))) throw new Fail(400, "配置表不存在");
            List<Object> list = new ArrayList<>();
            for (Ad ad : ADS)
                list.add(map("ad_config_id", ad.id, "mPlacementId", placement(ad), "ad_type", ad.type,
                        "ad_type_name", ad.type, "ad_scenes_name", ad.scene, "adpos_name", ad.scene + "-" + ad.type));
            return ok(map("ad_config", list));
        }
        if (path.equals("/binge_watch/wechat_user")) {
            User u = user(str(p, "uid"));
            return ok(map("uid", u.id, "status", u.newUserRewarded, "gold_coins", u.gold, "isBound", !u.openid.isEmpty(),
                    "product_id", number(header(ex, "productId")), "avatar", u.avatar, "access_token", u.token));
        }
        User u = tokens.get(header(ex, "Authorization"));
        if (u == null) throw new Fail(401, "请先登录");
        if (ex.getRequestMethod().equals("POST") && !path.endsWith("/play_info") && str(p, "st").isEmpty())
            throw new Fail(400, "参数错误");
        int playId = (int) number(str(p, "play_id"));
        switch (path) {
            case "/binge_watch/new_user/receive":
                if (u.newUserRewarded) throw new Fail(400, "新人奖励已领取");
                u.newUserRewarded = true;
                u.gold += NEW_USER_GOLD;
                return ok(map("gold_coins", NEW_USER_GOLD));
            case "/binge_watch/golden/box_receive":
                return ok(reward(u, BOX_GOLD));
            case "/binge_watch/golden/golden_show":
                return ok(goldInfo(u, CIRCLE_GOLD));
            case "/binge_watch/golden/circle_receive":
                return ok(reward(u, CIRCLE_GOLD));
            case "/binge_watch/golden/money_bag_receive":
                return ok(reward(u, BAG_GOLD));
            case "/binge_watch/play_records/play_info": {
                PlayRecord r = u.records.get(playId);
                return ok(map("play_id", playId, "play_schedule", r == null ? 0 : r.play_schedule,
                        "play_num", r == null ? 1 : r.play_num, "unlock_num", allowance(u, playId)));
            }
            case "/binge_watch/play_records/unlock_play": {
                u.unlocks.put(playId, allowance(u, playId) + EPISODES_PER_UNLOCK);
                PlayRecord r = u.records.get(playId);
                if (r != null) r.play_unlock_num = allowance(u, playId);
                return ok(goldInfo(u, 0));
            }
            case "/binge_watch/play_records/record_play": {
                PlayRecord r = u.records.get(playId);
                String now = LocalDateTime.now().format(TIME);
                if (r == null) {
                    r = new PlayRecord();
                    r.id = nextRecordId++;
                    r.uid = u.id;
                    r.product_id = (int) number(header(ex, "productId"));
                    r.play_id = String.valueOf(playId);
                    r.created_at = now;
                    u.records.put(playId, r);
                }
                r.play_name = str(p, "play_name");
                r.play_cover = str(p, "play_cover");
                r.play_total_num = (int) number(str(p, "play_total_num"));
                r.play_num = (int) number(str(p, "play_num"));
                r.play_schedule = (int) number(str(p, "play_schedule"));
                r.play_unlock_num = allowance(u, playId);
                r.last_play_time = r.updated_at = now;
                r.time = System.currentTimeMillis();
                return ok(null);
            }
            case "/binge_watch/play_records/history_play_lists": {
                LocalDate today = LocalDate.now();
                List<PlayRecord> all = new ArrayList<>(u.records.values());
                all.sort((a, b) -> Long.compare(b.time, a.time));
                Map<String, List<PlayRecord>> lists = map("today_list", new ArrayList<>(), "yesterday_list", new ArrayList<>(),
                        "earlier_list", new ArrayList<>());
                for (PlayRecord r : all) {
                    LocalDate day = Instant.ofEpochMilli(r.time).atZone(ZoneId.systemDefault()).toLocalDate();
                    lists.get(day.equals(today) ? "today_list" : day.equals(today.minusDays(1)) ? "yesterday_list"
                            : "earlier_list").add(r);
                }
                return ok(lists);
            }
            case "/binge_watch/tasks": {
                List<Object> list = new ArrayList<>();
                for (Task t : TASKS)
                    list.add(map("id", t.id, "task_name", t.name, "rewad", t.reward, "limit_count", t.limit,
                            "recieve_counts", taskCount(u, t), "limit_time", cooldown(u, t)));
                Map<String, Object> next = goldInfo(u, 0);
                return ok(map("amount", next.get("amount"), "limit_golden", next.get("limit_golden"),
                        "limit_time", TASKS.get(0).cooldown, "task_lists", list));
            }
            case "/binge_watch/tasks/receive": {
                Task t = TASKS.stream().filter(k -> k.id == number(str(p, "task_id"))).findFirst()
                        .orElseThrow(() -> new Fail(404, "任务不存在"));
                if (taskCount(u, t) >= t.limit) throw new Fail(400, "今日次数已用完");
                if (cooldown(u, t) > 0) throw new Fail(400, cooldown(u, t) + "秒后再试");
                u.counts.merge(today() + ":task" + t.id, 1, Integer::sum);
                u.taskTimes.put(t.id, System.currentTimeMillis());
                return ok(reward(u, t.reward));
            }
            case "/binge_watch/new_user_task/state":
                return ok(signState(u));
            case "/binge_watch/new_user_task/draw":
                if (u.signed >= SIGN_DAYS || u.signDay.equals(today())) throw new Fail(400, "今日已领取");
                u.signed++;
                u.signDay = today();
                return ok(signState(u));
            case "/binge_watch/withdraw_lists": {
                List<Object> list = new ArrayList<>();
                for (Tier t : TIERS)
                    list.add(map("id", t.id, "amount", t.amount, "limit_golen", t.gold, "remain_times", remaining(u, t)));
                return ok(map("golden_list", list));
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- state helpers

    private static User account(String key, String device, String channel) {
        return accounts.computeIfAbsent(key, k -> {
            User u = new User(nextUserId++, device, channel);
            users.put(u.id, u);
            tokens.put(u.token, u);
            return u;
        });
    }

    private static User user(String id) {
        User u = users.get((int) number(id));
        if (u == null) throw new Fail(401, "用户不存在");
        return u;
    }

    private static Map<String, Object> userInfo(User u) {
        return map("id", u.id, "user_id", String.valueOf(u.id), "access_token", u.token, "created_time", u.created / 1000,
                "created_at", CREATED_AT.format(Instant.ofEpochMilli(u.created)),
                "is_first_day", day(u.created).equals(today()), "deviceid", u.device, "channel", u.channel,
                "openid", u.openid, "tel", u.phone, "nickname", u.nickname, "headimgurl", u.avatar);
    }

    /** Adds the gold and answers what the next withdrawal tier still needs. */
    private static Map<String, Object> reward(User u, int gold) {
        u.gold += gold;
        return goldInfo(u, gold);
    }

    private static Map<String, Object> goldInfo(User u, int golden) {
        Tier next = TIERS.get(TIERS.size() - 1);
        for (Tier t : TIERS) {
            if (remaining(u, t) > 0 && t.gold > u.gold) {
                next = t;
                break;
            }
        }
        return map("golden", golden, "amount", next.amount, "limit_golden", Math.max(0, next.gold - u.gold));
    }

    private static int remaining(User u, Tier t) {
        return t.times - u.tiersUsed.getOrDefault(t.id, 0);
    }

    private static int allowance(User u, int playId) {
        return u.unlocks.getOrDefault(playId, FREE_EPISODES);
    }

    private static int taskCount(User u, Task t) {
        return u.counts.getOrDefault(today() + ":task" + t.id, 0);
    }

    private static long cooldown(User u, Task t) {
        long since = (System.currentTimeMillis() - u.taskTimes.getOrDefault(t.id, 0L)) / 1000;
        return Math.max(0, t.cooldown - since);
    }

    private static Map<String, Object> signState(User u) {
        boolean signedToday = u.signDay.equals(today());
        List<Object> list = new ArrayList<>();
        for (int day = 1; day <= SIGN_DAYS; day++)
            list.add(map("day", day, "status", day <= u.signed ? 1 : day == u.signed + 1 && !signedToday ? 2 : 0));
        return map("is_show", u.signed < SIGN_DAYS, "status", signedToday,
                "today", Math.min(SIGN_DAYS, u.signed + (signedToday ? 0 : 1)), "list", list);
    }

    private static Map<String, Integer> adCounts(User u) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String counter : AD_COUNTS.values()) counts.put(counter, u.counts.getOrDefault(today() + ":" + counter, 0));
        return counts;
    }

    private static String placement(Ad ad) {
        return "b" + ad.id;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    // ---------------------------------------------------------------- protocol

    private static Map<String, Object> ok(Object data) {
        return envelope(200, "success", data);
    }

    private static Map<String, Object> envelope(int status, String message, Object data) {
        return map("status", status, "message", message, "timestamp", System.currentTimeMillis() / 1000, "data", data);
    }

    /** The SDK's parameters: an encrypt_data query value or body, decrypted; the placeholder query gives none. */
    private static JsonObject sdkParams(HttpExchange ex) throws IOException {
        String wrapped = null, query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String pair : query.split("&"))
                if (pair.startsWith("encrypt_data=")) wrapped = URLDecoder.decode(pair.substring(13), UTF_8);
        JsonObject body = parse(new String(ex.getRequestBody().readAllBytes(), UTF_8));
        if (body.has("encrypt_data")) wrapped = body.get("encrypt_data").getAsString();
        else if (body.size() > 0) return body;
        return wrapped == null ? body : parse(unwrap(wrapped));
    }

    /** JSON text, or the form text k=v&k=v that the account cancellation sends. */
    private static JsonObject parse(String text) {
        text = text.trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.addProperty(pair.substring(0, i), pair.substring(i + 1));
        }
        return form;
    }

    static String wrap(String plain) {
        return Base64.getEncoder().encodeToString(ZLibUtils.compress(AES.encrypt(plain)));
    }

    static String unwrap(String wrapped) {
        try {
            return AES.decrypt(AES.base64Encode(ZLibUtils.decompress(Base64.getDecoder().decode(wrapped))));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... keysAndValues) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + ";charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

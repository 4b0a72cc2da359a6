// Stand-in for the app's and the ad SDK's servers, which can't be had: a small HTTP server on 127.0.0.1 that
// answers their requests from the data file beside it and keeps what they send.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** The data file, relative to the project's root. */
    public static final String DATA_FILE = "stubs/backend/backend-data.json";

    private final HttpServer server;
    private final JSONObject data;
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    /** Per device: the business id last handed out for a step upload, and today's uploaded steps. */
    private final Map<String, String> businessIds = new HashMap<>();
    private final Map<String, Integer> steps = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();

    /** One device's account: coins, sign-in record, withdrawals and invitation. */
    public static class User {
        public final String token;
        public final String inviteCode;
        public int coin;
        public int signCount;
        LocalDate lastSign;
        int lastReward;
        boolean doubled;
        int twoCoupon;
        int threeCoupon;
        String boundInviteCode;
        final List<JSONObject> withdrawals = new ArrayList<>();

        User(String device, int coin) {
            this.token = "token-" + device;
            this.inviteCode = Integer.toHexString(device.hashCode()).toUpperCase();
            this.coin = coin;
        }

        boolean signedToday() {
            return LocalDate.now().equals(lastSign);
        }

        int withdrawalsToday() {
            String today = LocalDate.now().toString();
            return (int) withdrawals.stream().filter(w -> w.getString("time").startsWith(today)).count();
        }
    }

    private BackendServer(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port with the data file's configuration. */
    public static BackendServer start() throws IOException {
        return new BackendServer(JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The statistics events received, oldest first. */
    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The configuration read from the data file; a change holds for the later answers. */
    public JSONObject data() {
        return data;
    }

    /** The account of a device, made on its first request. */
    public synchronized User user(String deviceId) {
        return users.computeIfAbsent(deviceId, d -> new User(d, data.getJSONObject("user").getIntValue("coin")));
    }

    /** The steps stored for a device. */
    public synchronized Integer steps(String deviceId) {
        return steps.get(deviceId);
    }

    /** How many requests reached this path. */
    public int requestCount(String path) {
        synchronized (paths) {
            return (int) paths.stream().filter(path::equals).count();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        JSONObject body = readBody(exchange.getRequestBody());
        Object answer;
        try {
            answer = answer(path, body);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "{}" : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject readBody(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        return bytes.length == 0 ? new JSONObject() : JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
    }

    /** The answer to one request, or null for none (404). */
    private synchronized Object answer(String path, JSONObject body) {
        JSONObject phead = body.getJSONObject("phead");
        String device = phead == null ? "" : phead.getString("deviceId");
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/scenead_config_service/api/ad/position/config/")) {
            JSONObject config = new JSONObject();
            config.put("positionId", last);
            config.put("adConfig", data.getJSONObject("positions").getJSONArray(last));
            return config;
        }
        if (path.equals("/scenead_core_service/api/stat/event")) {
            events.add(body);
            return new JSONObject();
        }
        if (path.startsWith("/scenead_config_service/api/ad/isShowAd/")) {
            JSONObject show = new JSONObject();
            show.put("isShow", data.getJSONObject("isShowAd").getBooleanValue(last) ? 1 : 0);
            return show;
        }
        if (path.startsWith("/scenead_config_service/api/ad/guide/")) {
            return data.getJSONObject("adGuides").get(last);
        }
        if (path.startsWith("/scenead_core_service/api/commonad/plan/")) {
            return data.getJSONObject("commonadPlans").get(last);
        }
        if (path.startsWith("/scenead_core_service/api/hudong/ad/")) {
            return data.getJSONObject("hudongAds").get(last);
        }
        if (path.startsWith("/scenead_core_service/api/tuia/ad/")) {
            return data.getJSONObject("tuiaAds").get(last);
        }
        if (path.startsWith("/scenead_hytech_service/api/ad/")) {
            return data.getJSONObject("hytechAds").get(last);
        }
        if (path.startsWith("/scenead_core_service/api/outSideAd/outSideAdSwitch/")) {
            return data.getJSONObject("outsideAdSwitches").get(last);
        }
        if (path.equals("/scenead_core_service/api/jindou/info")) {
            return new JSONObject().fluentPut("coin", data.getIntValue("jindouCoin"));
        }
        if (path.equals("/scenead_config_service/api/switch/eyeProtect")) {
            return data.get("eyeProtectSwitch");
        }
        if (path.equals("/scenead_config_service/api/install/reminder/config")) {
            return data.get("installGuide");
        }
        if (path.equals("/tool-step-service/api/iosStep/getBusinessId")) {
            String id = UUID.randomUUID().toString();
            businessIds.put(device, id);
            return success(id);
        }
        if (path.equals("/tool-step-service/api/iosStep/androidStep")) {
            return uploadSteps(device, body.getJSONObject("data").getString("stepSecr"));
        }
        if (path.equals("/tool-step-service/api/iosStep/getUserStep")) {
            return success(steps.getOrDefault(device, 0));
        }
        Object app = answerApp(path, body, device);
        if (app != null) {
            return app;
        }
        if (path.equals("/tool-step-service/api/abtest/floatingWindow")) {
            return success(data.getJSONObject("floatWindowAb"));
        }
        if (path.equals("/tool-step-service/api/shence/attribute")) {
            return success(data.getJSONObject("sensorsAttributes").toJSONString());
        }
        return null;
    }

    /** The app's own services: user, tabs, sign-in, withdrawal, invitation and the start-up settings. */
    private Object answerApp(String path, JSONObject body, String device) {
        User user = user(device);
        JSONObject params = body.getJSONObject("data") != null ? body.getJSONObject("data") : body;
        switch (path) {
            case "/tool-step-service/api/user/state":
                return success(new JSONObject().fluentPut("token", user.token).fluentPut("activityChannelEnabled", false));
            case "/tool-step-service/api/user/info":
                return success(userInfo(user));
            case "/tool-step-service/api/user/login":
                return params.getString("openid") == null ? failure(1, "微信授权失败")
                        : success(new JSONObject().fluentPut("token", user.token));
            case "/tool-step-service/api/user/logout":
            case "/tool-step-service/api/upgrade/ignore":
            case "/tool-step-service/api/ab/jbbSignInClose":
                return success(new JSONObject());
            case "/tool-step-service/api/user/distinctId":
                return success(new JSONObject().fluentPut("distinctId", user.token));
            case "/tool-step-service/api/user/activityChannel":
                return success(new JSONObject().fluentPut("activityChannel", ""));
            case "/tool-step-service/api/tab/list":
                JSONArray tabs = new JSONArray();
                for (Object tab : data.getJSONArray("tabs")) {
                    JSONObject copy = ((JSONObject) tab).clone();
                    String url = copy.getString("url");
                    if (url != null && !url.startsWith("http")) {
                        copy.put("url", url() + url);
                    }
                    tabs.add(copy);
                }
                return success(tabs);
            case "/tool-step-service/api/upgrade/info":
                return success(data.get("upgrade"));
            case "/tool-step-service/api/protocol/info":
                return success(data.get("protocol"));
            case "/tool-step-service/api/guide/reward":
                return success(data.get("guideReward"));
            case "/tool-step-service/api/reward/setting":
                return success(data.getIntValue("rewardSetting"));
            case "/tool-step-service/api/calendar/list":
            case "/tool-step-service/api/calendar/mark":
                return success(data.get("calendar"));
            case "/tool-step-service/api/fakeTab/status":
                return success(0);
            case "/tool-step-service/api/watchAd/callback":
                user.coin += data.getIntValue("watchAdCoin");
                return success(new JSONObject().fluentPut("coin", user.coin));
            case "/tool-step-service/api/withdraw/config":
                return success(data.get("withdraw"));
            case "/tool-step-service/api/withdraw/records":
                return success(user.withdrawals);
            case "/tool-step-service/api/withdraw":
                return withdraw(user, params.getFloatValue("money"));
            case "/tool-step-service/api/invite/info":
                return success(new JSONObject().fluentPut("invitateCoin", data.getIntValue("inviteCoin"))
                        .fluentPut("invitateCode", user.inviteCode).fluentPut("inviteList", inviteList(user)));
            case "/tool-step-service/api/invite/bind":
                return bindInvite(user, params.getString("code"));
            case "/tool-step-service/api/signInfo/jbbSignInfo":
                return success(signInfo(user));
            case "/scenead_core_service/api/signIn/jbbSignIn":
                return signIn(user);
            case "/scenead_core_service/api/signIn/jbbDouble":
            case "/scenead_core_service/api/signIn/double":
                return doubleSignIn(user);
            case "/tool-step-service/api/signInfo/receiveSignRewrd":
                return claimRedPacket(user, params.getIntValue("rewardType"));
            case "/scenead_core_service/api/signIn/status":
                return new JSONObject().fluentPut("alreadySignIn", user.signedToday());
            default:
                return null;
        }
    }

    private JSONObject userInfo(User user) {
        JSONObject info = data.getJSONObject("user").clone();
        return info.fluentPut("coin", user.coin).fluentPut("signCount", user.signCount)
                .fluentPut("showInvitedCodeButton", user.boundInviteCode == null);
    }

    private JSONArray inviteList(User user) {
        JSONArray list = new JSONArray();
        for (User other : users.values()) {
            if (user.inviteCode.equals(other.boundInviteCode)) {
                list.add(new JSONObject().fluentPut("nickName", other.token).fluentPut("inviteTime", ""));
            }
        }
        return list;
    }

    /** A code is good once, and only when another user owns it. */
    private JSONObject bindInvite(User user, String code) {
        boolean known = users.values().stream().anyMatch(other -> other != user && other.inviteCode.equals(code));
        if (user.boundInviteCode != null || !known) {
            return failure(1, "邀请码无效");
        }
        user.boundInviteCode = code;
        user.coin += data.getIntValue("inviteCoin");
        return success(new JSONObject());
    }

    private JSONObject withdraw(User user, float money) {
        JSONObject config = data.getJSONObject("withdraw");
        JSONObject item = null;
        for (Object o : config.getJSONArray("withdrawList")) {
            if (((JSONObject) o).getFloatValue("money") == money) {
                item = (JSONObject) o;
            }
        }
        if (item == null) {
            return failure(1, "没有这个提现额度");
        }
        int dayLimit = data.getIntValue("withdrawDayLimit");
        if (user.withdrawalsToday() >= dayLimit) {
            return failure(2, "今日提现次数已用完").fluentPut("data", new JSONObject()
                    .fluentPut("surplus", dayLimit - user.withdrawalsToday()).fluentPut("dayLimit", dayLimit));
        }
        if (user.coin < item.getIntValue("coin")) {
            return failure(3, "金豆不足");
        }
        user.coin -= item.getIntValue("coin");
        user.withdrawals.add(new JSONObject().fluentPut("money", money).fluentPut("state", "审核中")
                .fluentPut("time", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return success(new JSONObject().fluentPut("title", "提现成功").fluentPut("content", money + "元将在24小时内到账"));
    }

    private JSONObject signInfo(User user) {
        long nextSign = user.signedToday()
                ? LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()
                : 0;
        return new JSONObject().fluentPut("signCount", user.signCount).fluentPut("signRemainCount", user.signedToday() ? 0 : 1)
                .fluentPut("nextSignTimeMillis", nextSign).fluentPut("showCommonSign", true)
                .fluentPut("commonSignInCoin", signReward(user.signCount)).fluentPut("userVersionCode", 200)
                .fluentPut("receiveTwoCoupon", user.twoCoupon).fluentPut("receiveThreeCoupon", user.threeCoupon);
    }

    /** The coins of the n-th sign-in of the week, from the data file's table. */
    private int signReward(int signCount) {
        JSONArray rewards = data.getJSONArray("signRewards");
        return rewards.getIntValue(signCount % rewards.size());
    }

    private JSONObject signIn(User user) {
        if (user.signedToday()) {
            return failure(1, "今天已经签到过了");
        }
        user.lastReward = signReward(user.signCount);
        user.signCount++;
        user.lastSign = LocalDate.now();
        user.doubled = false;
        user.coin += user.lastReward;
        return success(new JSONObject().fluentPut("signCount", user.signCount).fluentPut("dailyFirstSign", true)
                .fluentPut("coinName", "金豆").fluentPut("signInAwardCoin", user.lastReward).fluentPut("signInMultiple", 2)
                .fluentPut("coin", user.coin).fluentPut("systemTime", System.currentTimeMillis()));
    }

    /**
     * Red packets by type: 1 the day-3 packet, 2 the day-7 packet, then 3 the gift box it leaves; each once a cycle,
     * with the states that the sign-in grid reads (day 3: 2 taken; day 7: 3 gift box, 5 gift opened).
     */
    private JSONObject claimRedPacket(User user, int type) {
        boolean open = type == 1 ? user.signCount >= 3 && user.twoCoupon != 2
                : type == 2 ? user.signCount >= 7 && user.threeCoupon < 2
                : type == 3 && user.threeCoupon > 2 && user.threeCoupon < 5;
        if (!open) {
            return failure(1, "红包不能领取");
        }
        if (type == 1) {
            user.twoCoupon = 2;
        } else {
            user.threeCoupon = type == 2 ? 3 : 5;
        }
        user.coin += data.getIntValue("redPacketCoin");
        return success(new JSONObject().fluentPut("awardCoin", String.valueOf(data.getIntValue("redPacketCoin")))
                .fluentPut("coin", user.coin));
    }

    /** Doubles today's sign-in reward once. */
    private JSONObject doubleSignIn(User user) {
        if (!user.signedToday() || user.doubled) {
            return failure(1, "没有可以翻倍的奖励");
        }
        user.doubled = true;
        user.coin += user.lastReward;
        return success(new JSONObject().fluentPut("coin", user.coin).fluentPut("signInAwardCoin", user.lastReward * 2));
    }

    private static JSONObject failure(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
    }

    /** Decrypts "steps_businessId"; the steps count only with the id this device was last given. */
    private JSONObject uploadSteps(String device, String secret) {
        JSONObject answer = new JSONObject();
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(data.getString("stepKey").getBytes(StandardCharsets.UTF_8), "AES"));
            String[] parts = new String(cipher.doFinal(Base64.getDecoder().decode(secret)), StandardCharsets.UTF_8).split("_", 2);
            boolean valid = parts.length == 2 && parts[1].equals(businessIds.remove(device));
            if (valid) {
                steps.put(device, Integer.parseInt(parts[0]));
            }
            answer.put("success", valid);
        } catch (Exception e) {
            answer.put("success", false);
        }
        return answer;
    }

    /** The app's own services wrap their answer as {code, msg, data}; code 0 is success. */
    private static JSONObject success(Object value) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("msg", "");
        answer.put("data", value);
        return answer;
    }
}

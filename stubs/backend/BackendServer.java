// Stand-in for the app's and the ad SDK's servers, which can't be had: a small HTTP server on 127.0.0.1 that
// answers their requests from the data file beside it and keeps what they send.
package backend;

import com.alibaba.fastjson.JSON;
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
        if (path.equals("/tool-step-service/api/abtest/floatingWindow")) {
            return success(data.getJSONObject("floatWindowAb"));
        }
        if (path.equals("/tool-step-service/api/shence/attribute")) {
            return success(data.getJSONObject("sensorsAttributes").toJSONString());
        }
        return null;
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

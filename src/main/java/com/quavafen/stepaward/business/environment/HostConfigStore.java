/*
 * Keeps test-environment settings (server host, web host, channel) as single-value text files in
 * the test directory from StoragePaths. It also keeps per-partner Android IDs as
 * "partnerId#_#androidId" lines in one shared file on external storage. init must run first: it
 * loads every value into the static caches, pushes the stored Android ID into the ad SDK's
 * DeviceInfo and sets the ad SDK's netMode from TestModeFlag. Before init, getters return "" and
 * setters do nothing. Getters re-read a file only when its cache is null; setters write the file,
 * then update the cache.
 */
package com.quavafen.stepaward.business.environment;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.PhoneUtils;
import com.quavafen.stepaward.business.config.AppConfig;
import com.obraren.sceneadsdk.core.AdInitConfig;
import com.obraren.sceneadsdk.core.SceneAdSdk;
import com.obraren.sceneadsdk.o.DeviceInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * 获取和存储APP的主机配置
 * host_info.txt  域名
 * web_host_info.txt  web域名
 * channel_info.txt  渠道
 */


public class HostConfigStore {

    /**
     * Splits the partner id from the Android ID in each line of the ID file; the regex split
     * treats none of these characters as special.
     */
    private static final String SEPARATOR = "#_#";
    /**
     * One file shared by every partner id, one "partnerId#_#androidId" line each.
     */
    private static final String ANDROID_ID_FILE = Environment.getExternalStorageDirectory().
            toString() + "/xmscenesdk/android_id.txt";
    private static final String CHANNEL_INFO_FILE = "/app_channel_info.txt";
    private static final String HOST_INFO_FILE = "/app_host_info.txt";
    private static final String WEB_HOST_INFO_FILE = "/app_web_host_info.txt";

    private static String androidIdCache;
    private static String channelCache;
    private static String hostCache;
    private static String webHostCache;

    /**
     * Gates every getter and setter except clearChannel.
     */
    private static boolean initialized = false;

    public static void init() {
        initialized = true;

        channelCache = readConfigFile(CHANNEL_INFO_FILE);
        hostCache = readConfigFile(HOST_INFO_FILE);
        webHostCache = readConfigFile(WEB_HOST_INFO_FILE);

        // 从文件中重置AndroidID
        androidIdCache = readAndroidIdFor(AppConfig.partnerId);
        // injectAndroidId ignores empty IDs, so a missing file or a file with no line for this
        // partner leaves the ad SDK untouched.
        injectAndroidId(androidIdCache);
        // 同步SceneAdSdk的测试环境配置
        setNetMode(!TestModeFlag.hasTestHost() ? 1 : 0);
    }

    /**
     * Creates a new DeviceInfo and sets its declared field "c" by reflection; if that field is
     * missing or not accessible, the stack trace is printed and nothing else happens.
     */
    public static void injectAndroidId(String androidId) {
        if (TextUtils.isEmpty(androidId)) {
            return;
        }

        try {
            // 通过反射适配SceneAdSdk的AndroidId
            DeviceInfo adSdk = new DeviceInfo();
            Field field = DeviceInfo.class.getDeclaredField("c");
            field.setAccessible(true);
            field.set(adSdk, androidId);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes netMode into the AdInitConfig returned by SceneAdSdk.getParams by reflection. init
     * passes 1 when the tool server URL lacks "test" and 0 when it contains it; reflection
     * failures only print a stack trace.
     */
    public static void setNetMode(int netMode) {
        try {
            // 通过反射适配SceneAdSdk的TestHost
            AdInitConfig adConfig = SceneAdSdk.getParams();
            Field field = adConfig.getClass().getDeclaredField("netMode");
            field.setAccessible(true);
            field.set(adConfig, netMode);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * After init the cache holds "" or the file text, never null, so a re-read happens only after
     * a setter stored null.
     */
    public static String getHost() {
        if (!initialized) {
            return "";
        }

        if (hostCache == null) {
            hostCache = readConfigFile(HOST_INFO_FILE);
        }
        return hostCache;
    }

    /**
     * writeConfigValue skips an empty value or a null context, but the cache is still assigned, so
     * setHost(ctx, "") makes getHost return "" while the file keeps its old text.
     */
    public static void setHost(Context context, String host) {
        if (!initialized) {
            return;
        }

        writeConfigValue(context, HOST_INFO_FILE, host);
        hostCache = host;
    }

    /**
     * Same gate and caching as getHost, for the web host file.
     */
    public static String getWebHost() {
        if (!initialized) {
            return "";
        }

        if (webHostCache == null) {
            webHostCache = readConfigFile(WEB_HOST_INFO_FILE);
        }
        return webHostCache;
    }

    /**
     * Same write-then-cache order as setHost, including the cache update when the write is
     * skipped.
     */
    public static void setWebHost(Context context, String webHost) {
        if (!initialized) {
            return;
        }

        writeConfigValue(context, WEB_HOST_INFO_FILE, webHost);
        webHostCache = webHost;
    }

    public static String getChannel() {
        if (!initialized) {
            return "";
        }

        if (channelCache == null) {
            channelCache = readConfigFile(CHANNEL_INFO_FILE);
        }
        return channelCache;
    }


    /**
     * Names start with "/", so they are appended directly to TEST_FILE_PATH; a missing file reads
     * as "", otherwise the whole text is returned untrimmed, with any trailing newline.
     */
    private static String readConfigFile(String file) {
        File configFile = new File(StoragePaths.Directories.TEST_FILE_PATH + file);
        if (!configFile.exists()) {
            return "";
        }
        return readFileContent(configFile);
    }

    public static String getAndroidId() {
        if (!initialized) {
            return "";
        }
        if (androidIdCache == null) {
            androidIdCache = readAndroidIdFor(AppConfig.partnerId);
        }
        return androidIdCache;
    }

    /**
     * Rewrites the whole ID file: every line not starting with this partner's prefix is kept, and
     * one new line is appended without a trailing newline. Example: "a#_#1\nb#_#2" saved for
     * partner b with id 9 becomes "a#_#1\nb#_#9".
     */
    public static void saveAndroidId(String androidId) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(androidId)) {
            return;
        }

        File file = new File(ANDROID_ID_FILE);
        if (!file.exists()) {
            // If creation fails, the IOException is ignored; the reader below then fails into its
            // catch and androidIds stays "".
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        String androidIds = "";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the current partner's own line is dropped.
                if (!line.startsWith(AppConfig.partnerId + SEPARATOR)) {
                    androidIds += line + "\n";
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Opening with append false truncates the file; the kept lines were already read
            // fully, so they are written back first.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
            writer.write(androidIds);
            writer.write(AppConfig.partnerId + SEPARATOR + androidId);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ID from the last line that starts with ppid plus the separator. Including the
     * separator keeps partner 1 from matching a line of partner 12. A line "p#_#" splits to one
     * element and is skipped, and "p#_#a#_#b" yields "a".
     */
    private static String readAndroidIdFor(String ppid) {
        String androidId = "";

        File file = new File(ANDROID_ID_FILE);
        // Creates an empty file so the reader can open it; a new file yields "".
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(ppid + SEPARATOR)) {
                    String[] idPara = line.split(SEPARATOR);
                    if (idPara.length >= 2) {
                        androidId = idPara[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return androidId;
    }

    public static void setChannel(Context context, String channel) {
        if (!initialized) {
            return;
        }

        writeConfigValue(context, CHANNEL_INFO_FILE, channel);
        channelCache = channel;
    }

    /**
     * Runs without the init gate. It deletes the channel file and records the device's current
     * Android ID through saveAndroidId, which does nothing before init. It then sets both caches
     * to "" rather than null, so the getters will not re-read the files.
     */
    public static void clearChannel(Context context) {
        File file = new File(StoragePaths.Directories.TEST_FILE_PATH + "/app_channel_info.txt");
        file.delete();
        saveAndroidId(PhoneUtils.getAndroidId(context));
        channelCache = androidIdCache = "";
    }

    private static void writeConfigValue(Context context, String file, String value) {
        if (TextUtils.isEmpty(value) || context == null) {
            return;
        }

        File configFile = new File(StoragePaths.Directories.TEST_FILE_PATH + file);
        if (!configFile.exists()) {
            // ensureConfigFile only makes the folder; FileWriter in writeFile creates the file
            // itself.
            ensureConfigFile(StoragePaths.Directories.TEST_FILE_PATH, file);
        }

        writeFile(configFile, value);
    }


    private static File ensureConfigFile(String path, String file) {
        File configFolder = new File(path);
        if (!configFolder.exists()) {
            configFolder.mkdirs();
        }
        File configFile = new File(path, file);

        return configFile;
    }

    /**
     * FileWriter without an append flag replaces earlier contents, so each file holds exactly one
     * value.
     */
    private static void writeFile(File file, String value) {
        try {
            FileWriter nodeFileWriter = new FileWriter(file.getAbsolutePath());
            nodeFileWriter.write(value);
            nodeFileWriter.flush();
            nodeFileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Reads in blocks of 1024 characters and joins them.
     */
    private static String readFileContent(File file) {
        // If an IOException occurs partway, the text read up to that point is returned.
        String result = "";
        try {
            FileReader mReader = new FileReader(file.getAbsoluteFile().getAbsolutePath());
            int read;
            char[] buffer = new char[1024];
            while ((read = mReader.read(buffer)) != -1) {
                result += new String(buffer, 0, read);
            }

            mReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}

// Stand-in for Firebase Remote Config: the parameter values come as one JSON object from the
// content server at network.RetrofitClient.BASE_URL + "config/remote_config.json". A failed fetch
// keeps the values activated before; they also persist in a SharedPreferences file of the
// application context when the default FirebaseApp is initialized (otherwise in memory only).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

import network.RetrofitClient;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SharedPreferences store = openStore();
    private Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * Held in memory only, so each new process fetches on its first fetchAndActivate; the real SDK
     * keeps the last fetch time on disk and can throttle across restarts.
     */
    private long lastFetchMillis;

    private FirebaseRemoteConfig() {
        if (store != null) {
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Fetches on a background thread and activates on the main thread. The result is true when the
     * activated values differ from the ones before. Within the minimum fetch interval of the last
     * successful fetch, nothing is fetched and the result is false.
     */
    public Task<Boolean> fetchAndActivate() {
        if (lastFetchMillis > 0
                && System.currentTimeMillis() - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return Tasks.forResult(false);
        }
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Map<String, String> fetched = fetch();
                mainHandler.post(() -> result.setResult(activate(fetched)));
            } catch (Exception e) {
                mainHandler.post(() -> result.setException(e));
            }
        }).start();
        return result.getTask();
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        // Only "true" in any case or "1" give true here, while the real getBoolean also accepts
        // values such as "yes", "on", "t" or "y", which read as false in this stub.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(RetrofitClient.BASE_URL + "config/remote_config.json").openConnection();
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            return fetched;
        } finally {
            connection.disconnect();
        }
    }

    private boolean activate(Map<String, String> fetched) {
        lastFetchMillis = System.currentTimeMillis();
        boolean changed = !fetched.equals(values);
        values = fetched;
        if (store != null) {
            SharedPreferences.Editor editor = store.edit().clear();
            for (Map.Entry<String, String> entry : fetched.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
        return changed;
    }

    private static SharedPreferences openStore() {
        try {
            return FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("firebase_remote_config_values", Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}

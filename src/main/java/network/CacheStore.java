package network;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

/** Keeps the last good response of each endpoint as a JSON file in the app's files folder. */
public class CacheStore {

    private final File dir;
    private final Gson gson = new Gson();

    private CacheStore(File dir) {
        this.dir = dir;
    }

    public static CacheStore from(Context context) {
        return context == null ? null : new CacheStore(new File(context.getFilesDir(), "api_cache"));
    }

    public Object get(Type type, String file) {
        File f = new File(dir, file);
        if (!f.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(f)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }

    public void put(Object value, Type type, String file) {
        dir.mkdirs();
        try (Writer writer = new FileWriter(new File(dir, file))) {
            gson.toJson(value, type, writer);
        } catch (Exception ignored) {
        }
    }
}

package app.config;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;

import app.data.ApiService;
import app.data.CacheStore;
import app.data.RetrofitClient;
import app.model.BackgroundList;
import app.model.LogoCategory;
import app.model.LogoCategoryList;
import app.model.UserShapeList;

import ec.a_2;

import nf.a0_2;
import nf.b_2;
import nf.d_2;

/**
 * Each fetch returns a new LiveData at once and fills it asynchronously. On network failure it
 * falls back to that endpoint's cached JSON file. On a successful response it stores the body in
 * the same file.
 */
public class ConfigRepository {

    public static ConfigRepository instance;
    public final ApiService api = RetrofitClient.getClient().create(ApiService.class);

    /**
     * Created lazily on first call, and the same instance is returned afterwards.
     */
    public static ConfigRepository getInstance() {
        if (instance == null) instance = new ConfigRepository();
        return instance;
    }

    public MutableLiveData<BackgroundList> fetchBackgrounds(Context context) {
        MutableLiveData<BackgroundList> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.getInstance(context);
            // The anonymous subclass keeps the type argument at runtime. The resulting Type is
            // what cache reads and saves use.
            Type type = new a_2<BackgroundList>() {
            }.e();

            api.getBackgrounds(RetrofitClient.getRequestParams(context)).B(new d_2<BackgroundList>() {
                @Override public void a(b_2<BackgroundList> c, Throwable t) {
                    // Result is null when there is no cache or no stored file. The file is read
                    // once to test it and again to deliver it.
                    result.k(cache != null && cache.read(type, "backgrounds.json") != null ? (BackgroundList) cache.read(type, "backgrounds.json") : null);
                }

                @Override public void b(b_2<BackgroundList> call, a0_2<BackgroundList> response) {
                    // A response that fails response.d() leaves result without a value and the
                    // cache untouched.
                    if (response.d()) {
                        result.k(response.a());
                        if (cache != null) cache.save(response.a(), type, "backgrounds.json");
                    }
                }
            });
        } catch (Exception e) {
            result.k(null);
        }
        return result;
    }

    public MutableLiveData<LogoCategoryList> fetchLogos(Context context) {
        MutableLiveData<LogoCategoryList> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.getInstance(context);
            Type type = new a_2<LogoCategoryList>() {
            }.e();

            // Same flow as fetchBackgrounds, using logos.json.
            api.getLogos(RetrofitClient.getRequestParams(context)).B(new d_2<LogoCategoryList>() {
                @Override public void a(b_2<LogoCategoryList> c, Throwable t) {
                    result.k(cache != null && cache.read(type, "logos.json") != null ? (LogoCategoryList) cache.read(type, "logos.json") : null);
                }
                @Override public void b(b_2<LogoCategoryList> call, a0_2<LogoCategoryList> response) {
                    if (response.d()) {
                        result.k(response.a());
                        if (cache != null) cache.save(response.a(), type, "logos.json");
                    }
                }
            });
        } catch (Exception e) {
            result.k(null);
        }
        return result;
    }

    public MutableLiveData<UserShapeList> fetchUserShapes(Context context) {
        MutableLiveData<UserShapeList> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.getInstance(context);
            Type type = new a_2<UserShapeList>() {
            }.e();

            // Same flow as fetchBackgrounds, using UserShapeModels.json.
            api.getUserShapes(RetrofitClient.getRequestParams(context)).B(new d_2<UserShapeList>() {
                @Override public void a(b_2<UserShapeList> c, Throwable t) {
                    result.k(cache != null && cache.read(type, "UserShapeModels.json") != null ? (UserShapeList) cache.read(type, "UserShapeModels.json") : null);
                }
                @Override public void b(b_2<UserShapeList> call, a0_2<UserShapeList> response) {
                    if (response.d()) {
                        result.k(response.a());
                        if (cache != null) cache.save(response.a(), type, "UserShapeModels.json");
                    }
                }
            });
        } catch (Exception e) {
            result.k(null);
        }
        return result;
    }

    public MutableLiveData<LogoCategory> fetchTemplates(Context context) {
        MutableLiveData<LogoCategory> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.getInstance(context);
            Type type = new a_2<LogoCategory>() {
            }.e();

            // Same flow as fetchBackgrounds, using templates.json. The body is a single
            // LogoCategory, not a list.
            api.getTemplates(RetrofitClient.getRequestParams(context)).B(new d_2<LogoCategory>() {
                @Override public void a(b_2<LogoCategory> call, Throwable t) {
                    result.k(cache != null && cache.read(type, "templates.json") != null ? (LogoCategory) cache.read(type, "templates.json") : null);
                }
                @Override public void b(b_2<LogoCategory> call, a0_2<LogoCategory> response) {
                    if (response.d()) {
                        result.k(response.a());
                        if (cache != null) cache.save(response.a(), type, "templates.json");
                    }
                }
            });
        } catch (Exception e) {
            result.k(null);
        }
        return result;
    }
}

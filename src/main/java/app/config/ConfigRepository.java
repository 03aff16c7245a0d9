/*
 * Fetches four configuration payloads (backgrounds, logos, user shapes, templates) through one
 * shared ApiService, and every method follows the same steps. A Gson TypeToken captures the
 * response type, a CacheStore built from the given context reads and writes one JSON file per
 * endpoint, and RetrofitClient supplies the request parameters. ConfigViewModel reaches the
 * repository through getInstance and keeps each returned LiveData. A null value reaches observers
 * in three cases: an exception while setting up the call, a failed call with no usable cache
 * entry, or a successful response whose body is null.
 */
package app.config;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import network.ApiService;
import network.CacheStore;
import network.RetrofitClient;
import model.BackgroundResponse;
import model.LogoCategory;
import models.LogoCategoryList;
import app.model.UserShapeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each fetch returns a new LiveData at once and fills it asynchronously. On network failure it
 * falls back to that endpoint's cached JSON file. On a successful response it stores the body in
 * the same file. Retrofit's callbacks may run off the main thread, so they post their value.
 */
public class ConfigRepository {

    /**
     * Set by getInstance on its first call and reused afterwards; being public and non-final,
     * other code can also assign it.
     */
    public static ConfigRepository instance;
    /**
     * Built once when the repository is constructed, so all four fetch methods go through the same
     * ApiService object.
     */
    public final ApiService api = RetrofitClient.getInstance().create(ApiService.class);

    /**
     * Returns the single repository, constructing it only when the field is still null.
     */
    public static ConfigRepository getInstance() {
        if (instance == null) instance = new ConfigRepository();
        return instance;
    }

    public MutableLiveData<BackgroundResponse> fetchBackgrounds(Context context) {
        MutableLiveData<BackgroundResponse> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.from(context);
            // The anonymous TypeToken subclass keeps the generic type at runtime; the same Type is
            // handed to both cache reads and the cache write, so the file is read back as the type
            // it was stored as.
            Type type = new TypeToken<BackgroundResponse>() {
            }.getType();

            // enqueue returns at once, so result is handed back to the caller before either
            // callback runs.
            api.getBackgrounds(RetrofitClient.getRequestParams(context)).enqueue(new Callback<BackgroundResponse>() {
                @Override public void onFailure(Call<BackgroundResponse> c, Throwable t) {
                    // Reads the cache file twice, once to test for null and once to cast, so a
                    // null CacheStore or a missing entry posts null. Example: offline with a
                    // stored backgrounds.json, observers get the cached BackgroundResponse;
                    // offline without it, they get null.
                    result.postValue(cache != null && cache.get(type, "backgrounds.json") != null ? (BackgroundResponse) cache.get(type, "backgrounds.json") : null);
                }

                @Override public void onResponse(Call<BackgroundResponse> call, Response<BackgroundResponse> response) {
                    // A response that fails response.isSuccessful() leaves result without a value and the
                    // cache untouched.
                    if (response.isSuccessful()) {
                        // Posting comes before the cache write, so the value is queued for
                        // observers whatever put then does; a successful response with no body
                        // posts null.
                        result.postValue(response.body());
                        if (cache != null) cache.put(response.body(), type, "backgrounds.json");
                    }
                }
            });
        } catch (Exception e) {
            // setValue rather than postValue because this runs synchronously on the calling
            // thread, which LiveData requires to be the main thread; the value is set before
            // result is returned, so an observer added later still receives null.
            result.setValue(null);
        }
        return result;
    }

    public MutableLiveData<LogoCategoryList> fetchLogos(Context context) {
        MutableLiveData<LogoCategoryList> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.from(context);
            Type type = new TypeToken<LogoCategoryList>() {
            }.getType();

            api.getLogos(RetrofitClient.getRequestParams(context)).enqueue(new Callback<LogoCategoryList>() {
                @Override public void onFailure(Call<LogoCategoryList> c, Throwable t) {
                    // Same fallback as fetchBackgrounds but keyed to logos.json; each endpoint has
                    // its own file name, so one payload never overwrites another.
                    result.postValue(cache != null && cache.get(type, "logos.json") != null ? (LogoCategoryList) cache.get(type, "logos.json") : null);
                }
                @Override public void onResponse(Call<LogoCategoryList> call, Response<LogoCategoryList> response) {
                    // Only the type and file name differ from fetchBackgrounds; an unsuccessful
                    // response again leaves result without a value.
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                        if (cache != null) cache.put(response.body(), type, "logos.json");
                    }
                }
            });
        } catch (Exception e) {
            result.setValue(null);
        }
        return result;
    }

    public MutableLiveData<UserShapeList> fetchUserShapes(Context context) {
        MutableLiveData<UserShapeList> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.from(context);
            Type type = new TypeToken<UserShapeList>() {
            }.getType();

            api.getUserShapes(RetrofitClient.getRequestParams(context)).enqueue(new Callback<UserShapeList>() {
                @Override public void onFailure(Call<UserShapeList> c, Throwable t) {
                    // Falls back to UserShapeModels.json, the file that onResponse below writes.
                    result.postValue(cache != null && cache.get(type, "UserShapeModels.json") != null ? (UserShapeList) cache.get(type, "UserShapeModels.json") : null);
                }
                @Override public void onResponse(Call<UserShapeList> call, Response<UserShapeList> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                        if (cache != null) cache.put(response.body(), type, "UserShapeModels.json");
                    }
                }
            });
        } catch (Exception e) {
            result.setValue(null);
        }
        return result;
    }

    public MutableLiveData<LogoCategory> fetchTemplates(Context context) {
        MutableLiveData<LogoCategory> result = new MutableLiveData<>();
        try {
            CacheStore cache = CacheStore.from(context);
            Type type = new TypeToken<LogoCategory>() {
            }.getType();

            api.getTemplates(RetrofitClient.getRequestParams(context)).enqueue(new Callback<LogoCategory>() {
                // Falls back to templates.json with the LogoCategory type captured above.
                @Override public void onFailure(Call<LogoCategory> call, Throwable t) {
                    result.postValue(cache != null && cache.get(type, "templates.json") != null ? (LogoCategory) cache.get(type, "templates.json") : null);
                }
                @Override public void onResponse(Call<LogoCategory> call, Response<LogoCategory> response) {
                    if (response.isSuccessful()) {
                        result.postValue(response.body());
                        if (cache != null) cache.put(response.body(), type, "templates.json");
                    }
                }
            });
        } catch (Exception e) {
            // Same synchronous null as the other fetches; no callback was registered if the
            // exception came before enqueue.
            result.setValue(null);
        }
        return result;
    }
}

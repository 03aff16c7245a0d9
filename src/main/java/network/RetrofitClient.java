package network;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /** The content server's base URL, the one setting: -Dcontent.base.url overrides it. */
    public static String BASE_URL = System.getProperty("content.base.url", "http://127.0.0.1:8787/");

    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** The query every endpoint takes: which app asks. */
    public static Map<String, String> getRequestParams(Context context) {
        return Collections.singletonMap("package", context.getPackageName());
    }
}

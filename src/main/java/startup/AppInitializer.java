package startup;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/** What the app sets up at process start: the ads SDK and Firebase (for messaging). */
public class AppInitializer {

    public static void init(Application application) {
        MobileAds.initialize(application, status -> { });
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("logo-maker")
                    .setApiKey("AIzaStandInKeyForLocalRunsOnly000000000")
                    .build());
        }
    }
}

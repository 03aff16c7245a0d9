package utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.MutableLiveData;

public class NetworkUtils {

    /** Set once the text dialog's second button has reported; until then it posts to state. */
    public static boolean stateSet;
    public static MutableLiveData<Boolean> state = new MutableLiveData<>();

    /** True when the active network is Wi-Fi, cellular or Ethernet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    private static final int[] PALETTE = {Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};

    /** The swatch row: the base colour, the colour-picker entry (the value 123), then the fixed palette. */
    public static int[] buildColors(int baseColor) {
        int[] colors = new int[PALETTE.length + 2];
        colors[0] = baseColor;
        colors[1] = 123;
        System.arraycopy(PALETTE, 0, colors, 2, PALETTE.length);
        return colors;
    }
}

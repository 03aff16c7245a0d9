/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * stores the message, reads optional icon and banner URLs from its data payload and downloads each
 * one with downloadBitmap. It then passes the notification title and body to showNotification,
 * which builds the notification from the bitmaps held in the instance fields. Those fields are
 * state shared by the two methods, so they are reset at the start of each message. Tapping any
 * notification opens PreSplashScreen.
 */
package com.dorratra.logocreator.design.logo.pushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.PreSplashScreen;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class PushNotificationServiceClass extends FirebaseMessagingService {

    public String packageName = null;
    public RemoteMessage remoteMessage;
    /**
     * Per-message state, written by onMessageReceived and read by showNotification. A null bitmap
     * means that image is left off the notification.
     */
    public String bannerUrl;
    public String iconUrl;
    public Bitmap iconBitmap;
    public Bitmap bannerBitmap;
    public Map<String, String> messageData;

    @Override
    public void onNewToken(String token) {
        // Token updates are not handled.
    }

    /**
     * FirebaseMessagingService calls this off the main thread, so the blocking image downloads
     * below can run here directly.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            this.remoteMessage = remoteMessage;
            messageData = remoteMessage.getData();
            // Cleared first so that a message without images does not reuse the bitmaps of the
            // previous message.
            iconBitmap = null;
            bannerBitmap = null;
            bannerUrl = null;
            iconUrl = null;
            try {
                iconUrl = messageData.get("app_icon");
                packageName = messageData.get("package_name");
                bannerUrl = messageData.get("app_banner");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (bannerUrl != null) {
                bannerBitmap = downloadBitmap(bannerUrl);
            }

            if (iconUrl != null) {
                iconBitmap = downloadBitmap(iconUrl);
            }

            // A data-only message has no notification part, so requireNonNull throws. The outer
            // catch swallows that, and no notification is shown for it.
            showNotification(Objects.requireNonNull(this.remoteMessage.getNotification()).getTitle(), this.remoteMessage.getNotification().getBody());
        } catch (Exception ignored) {
        }
    }

    public final void showNotification(String messageTitle, String messageBody) {
        Intent intent = new Intent(this, PreSplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification shares this request-code-0 intent, so it is not one-shot: each of them
        // opens the app. FLAG_IMMUTABLE is needed because Android 12+ demands an explicit
        // mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // The app name serves as the channel id and also as the channel's display name below.
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(iconBitmap);
        if (bannerBitmap != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bannerBitmap));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0. Creating a channel that already
        // exists is a no-op, so repeating this for each notification is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = getResources().getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // nextInt(971) yields 0..970, so ids fall in 28..998. A new notification that draws the id
        // of one still shown replaces it.
        notificationManager.notify(new Random().nextInt(971) + 28, notificationBuilder.build());
    }

    /**
     * Fetches a URL with a plain GET and decodes the body as an image. The connection is always
     * disconnected in the finally block.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            URL imageUrl = new URL(url);
            connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so callers
                // must handle null even without an exception.
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Network and URL errors, including a MalformedURLException, end up here. The
            // notification is then shown without this image instead of failing.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

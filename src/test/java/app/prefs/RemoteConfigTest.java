/*
 * Robolectric tests of PremiumActivity's remote-config fetch, its font download and its
 * plan-discount arithmetic, each reading results back through AppPreferences or the activity's
 * files directory. Two tests point the static RetrofitClient.BASE_URL at a local port and restore
 * it in finally, because every later test in the same JVM reads that field. Wait.until with a
 * condition that is never true serves as a plain delay that lets background requests finish.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratra.logocreator.design.logo.models.FontModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import network.RetrofitClient;
import testsupport.ContentServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void fetchedValuesLandUnderTheKeysTheScreensRead() throws Exception {
        // The fetch reads its values from the local content server, so that server must be running
        // before initRemoteConfig is called.
        ContentServer.start();
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();
        AppPreferences prefs = new AppPreferences(activity);

        activity.initRemoteConfig(activity);

        // The fetch finishes asynchronously, so the test waits up to 10 s for one key; the keys
        // after it are asserted without waiting, so they must already be stored by the time the
        // template count is.
        assertTrue(Wait.until(() -> prefs.getFreeAndProTemplate() == 1, 10000));
        assertEquals(1, prefs.getFreeNumberOfStickers());
        assertEquals(2, prefs.getInterstitialAdClickCounter());
        assertTrue(prefs.isPromotionDialogOn());
        assertTrue(prefs.isAllAppInterstialAdOnOff());
        // Only the opening bracket of the stored JSON array is checked, so the sticker content can
        // change without breaking the test.
        assertTrue(prefs.getStickerList().startsWith("["));
        assertTrue(prefs.getDialogShowRandomTemplate().contains("templateId"));
    }

    @Test
    public void unreachableServerKeepsTheStoredValues() throws Exception {
        String base = RetrofitClient.BASE_URL;
        // Nothing normally listens on loopback port 9, so the request fails fast instead of timing
        // out.
        RetrofitClient.BASE_URL = "http://127.0.0.1:9/";
        try {
            PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();
            AppPreferences prefs = new AppPreferences(activity);
            // Non-default values are stored first, so a fetch that overwrote them with defaults
            // would be caught.
            prefs.setFreeAndProTemplate(5);
            prefs.setAllAppInterstitialAdOnOff(true);

            activity.initRemoteConfig(activity);
            Wait.until(() -> false, 1500);

            assertEquals(5, prefs.getFreeAndProTemplate());
            assertTrue(prefs.isAllAppInterstialAdOnOff());
        } finally {
            RetrofitClient.BASE_URL = base;
        }
    }

    @Test
    public void aFontDownloadCutOffMidwayLeavesNoFontFile() throws Exception {
        String base = RetrofitClient.BASE_URL;
        // Port 0 lets the OS pick a free port, and binding to loopback keeps the fake server
        // local.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            RetrofitClient.BASE_URL = "http://127.0.0.1:" + server.getLocalPort() + "/";
            // If the download never connects, accept throws after 10 s and the test fails instead
            // of hanging.
            server.setSoTimeout(10000);
            PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();
            FontModel font = new FontModel();
            font.font_url = "fonts/cut.ttf";
            ArrayList<FontModel> fonts = new ArrayList<>();
            fonts.add(font);

            activity.downloadFonts(fonts);
            // The server promises 1000 bytes, sends 7 and closes the connection.
            try (Socket client = server.accept()) {
                InputStream request = client.getInputStream();
                String head = "";
                // Reads the request one byte at a time up to the blank line that ends its headers,
                // so the reply is written only after the full request head has arrived.
                while (!head.endsWith("\r\n\r\n")) {
                    head += (char) request.read();
                }
                // Content-Length promises 1000 bytes but the body is the 7 bytes of "partial";
                // closing the socket as this block exits cuts the stream short.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\npartial".getBytes(StandardCharsets.US_ASCII));
                client.getOutputStream().flush();
            }
            Wait.until(() -> false, 1500);

            assertFalse(new File(activity.getFilesDir(), "logomakerfonts/cut.ttf").exists());
        } finally {
            RetrofitClient.BASE_URL = base;
        }
    }

    @Test
    public void planDiscountsCompareWholePrices() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();

        // The expected values agree with comparing whole dollars: 4 times 4 weeks is 16 against
        // 12, giving (16 - 12) / 16 = 25%; for the yearly case 9 times 12 is 108 against 59,
        // giving 49 / 108, which rounds down to 45%.
        assertEquals(25, activity.calculateWeeklyDiscount("$4.99", "$12.99"));
        assertEquals(45, activity.calculateYearlyDiscount("$9.99", "$59.99"));
        // A price with no cents part is expected to give 0, and so is a first price of zero whole
        // dollars.
        assertEquals(0, activity.calculateWeeklyDiscount("$4", "$12.99"));
        assertEquals(0, activity.calculateYearlyDiscount("$0.99", "$59.99"));
    }
}

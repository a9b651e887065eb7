package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.telvivik.drugssummary.check.remote_config.CheckSite;
import net.telvivik.drugssummary.download.DownloadRowNewData;
import net.telvivik.drugssummary.download.DownloadRowNewDataInfo;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.DataServer;

/** Test helper: the data-server replacement on a free port, with the app pointed at it through remote config. */
public final class TestServer {

    private TestServer() {
    }

    /** Starts the server on the sample data, puts the device online and stores its URL as the app's site. */
    public static DataServer start(String... extraConfigLines) throws Exception {
        DataServer server = DataServer.start(0, Paths.get("stubs/server/data.txt"));
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "urlSiteApp=" + server.baseUrl() + "\n" + String.join("\n", extraConfigLines) + "\n");
        System.setProperty("drugssummary.remoteConfig", config.toString());
        Context context = RuntimeEnvironment.getApplication();
        online(context, true);
        CheckSite.setSetUrl(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.baseUrl(), CheckSite.setSetUrl(context));
        return server;
    }

    /** Tells Robolectric's connectivity manager whether the active network has Wi-Fi. */
    public static void online(Context context, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper, with its clock moving on, until done holds (at most about 30 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Fills both databases from the server as the app does: the download screens run until they close. */
    public static void fillDatabase() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Activity drugs = Robolectric.buildActivity(DownloadRowNewData.class,
                new Intent(context, DownloadRowNewData.class).putExtra("intentId", 1)).setup().get();
        waitFor(drugs::isFinishing);
        Activity info = Robolectric.buildActivity(DownloadRowNewDataInfo.class).setup().get();
        waitFor(info::isFinishing);
    }
}

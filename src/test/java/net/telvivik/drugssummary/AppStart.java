package net.telvivik.drugssummary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.DataServer;

/**
 * The start: `mvn -B -q test -Dtest=AppStart`. Runs the data-server replacement, points the app at it
 * through the remote-config setting on an online device, launches the launcher activity in Robolectric
 * and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        DataServer server = TestServer.start();
        try {
            MainActivityDrugsSummary activity = Robolectric.setupActivity(MainActivityDrugsSummary.class);
            System.out.println("Data server: " + server.baseUrl());
            System.out.println("Screen: " + activity.getTitle() + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

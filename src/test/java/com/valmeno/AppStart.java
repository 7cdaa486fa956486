/*
 * Starts the server on the data in stubs/data, then builds each of the three list screens under
 * Robolectric. For each screen it waits for the first row and prints every laid-out row's texts
 * with AppTest's helpers. It stops the server at the end.
 */
package com.valmeno;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Activity.OffersListingActivity;
import com.valmeno.Activity.ProductListingActivity;
import com.valmeno.Activity.UserListActivity;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The start: mvn test -Dtest=AppStart runs the server stand-in and each launcher screen, and prints their rows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so the run must start from the project
        // root.
        AppServer server = new AppServer(new File("stubs/data"));
        server.start();
        // Each screen's own call to the server runs while the server started above is up.
        for (Class<? extends Activity> screen : new Class[]{OffersListingActivity.class, ProductListingActivity.class, UserListActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            System.out.println("== " + activity.getTitle());
            // Waits until the adapter has at least one row, then lays the list out so its children
            // exist.
            RecyclerView list = AppTest.rows(activity);
            // Only rows laid out in the 480x800 area count as children, so a long list would print
            // just its visible part.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(AppTest.shown(list.getChildAt(i)));
            }
        }
        server.stop();
    }
}

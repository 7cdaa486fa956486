/*
 * Robolectric tests that run the offer, product and user screens against an AppServer serving
 * files from stubs/data, then check what the screens show, which activities they start and what
 * the server tables hold afterward. The server starts before each test and stops after it. waitFor
 * polls a condition while draining the main looper, rows waits for a filled RecyclerView and lays
 * it out, and shown flattens the visible texts of a view tree into one string that each test
 * compares whole.
 */
package com.valmeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Activity.AddOfferActivity;
import com.valmeno.Activity.OffersListingActivity;
import com.valmeno.Activity.ProductDetailsActivity;
import com.valmeno.Activity.ProductListingActivity;
import com.valmeno.Activity.UserListActivity;
import com.valmeno.Model.UsersessionModel;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    AppServer server = new AppServer(new File("stubs/data"));

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Checks at most 250 times, about 20 ms apart, so for roughly five seconds; on timeout it
     * returns quietly and the caller's assertions report the failure. Idling the main looper lets
     * work posted to the main thread, such as adapter updates, run between checks.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static RecyclerView rows(Activity activity) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its child rows only during layout, so without this fixed 480 by
        // 800 pass getChildAt would return null in the tests.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The texts that the view shows, each after " | ". */
    static String shown(View view) {
        // Any visible TextView subclass counts, so EditText values and button labels appear too,
        // as "Save" does in the offer edit test; children are visited depth first, in order.
        String texts = view instanceof TextView && view.isShown() ? " | " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += shown(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    @Test
    public void offersListShowsOffersAndEditsAndDeletesThem() throws Exception {
        OffersListingActivity activity = Robolectric.buildActivity(OffersListingActivity.class).setup().get();
        RecyclerView list = rows(activity);
        assertEquals(" | Monsoon Catch | ₹250 | Users Per User : 2 | 2026-07-01 / 2026-07-31 | Seasonal"
                + " | Prawn Festival | ₹399 | Users Per User : 1 | 2026-08-10 / 2026-08-20 | Limited", shown(list));

        list.getChildAt(0).findViewById(R.id.lnrCard).performClick();
        assertEquals("Please Swipe for more Option.", ShadowToast.getTextOfLatestToast());

        list.getChildAt(1).findViewById(R.id.swipe_item_list_edit_text).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOfferActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("2", edit.getStringExtra("offerid"));

        // The adapter drops the row at once, but the server table shrinks later, so the table is
        // polled; the offer left is id 2.
        list.getChildAt(0).findViewById(R.id.swipe_item_list_delete_text_view).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> server.table("offers").length() == 1);
        assertEquals("2", server.table("offers").getJSONObject(0).getString("offer_id"));
    }

    @Test
    public void editOfferShowsTheOfferAndSavesIt() throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddOfferActivity.class).putExtra("offerid", "2");
        AddOfferActivity activity = Robolectric.buildActivity(AddOfferActivity.class, edit).setup().get();
        EditText price = activity.findViewById(R.id.edtOfferPrice);
        waitFor(() -> price.length() > 0);
        assertEquals(" | Prawn Festival | 399 | 1 | 2026-08-10 | 2026-08-20 | Limited | Save", shown(activity.findViewById(android.R.id.content)));

        price.setText("349");
        activity.findViewById(R.id.btnSave).performClick();
        // Saving ends with the activity finishing; the edited offer is the second object of the
        // offers table, now with price 349.
        waitFor(activity::isFinishing);
        assertEquals(true, activity.isFinishing());
        assertEquals("349", server.table("offers").getJSONObject(1).getString("offer_price"));
    }

    @Test
    public void productRowsShowQuantityOrCategoryAndOpenDetails() throws Exception {
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class).setup().get();
        RecyclerView list = rows(activity);
        assertEquals(" | Pomfret | ₹ 450 | qtn : 12 | Rohu | ₹ 220 | River fish | Tiger Prawns | ₹ 680 | Shellfish", shown(list));

        // Row 1 is Rohu, which has no quantity, so its details show the category "River fish",
        // where Pomfret shows "qtn : 12".
        list.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // After the second row's holder is rebound with position 0's data, clicking it must start
        // no activity.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 0);
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(" | Rohu | ₹ 220 | River fish", shown(Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get().findViewById(android.R.id.content)));
    }

    @Test
    public void userRowsShowNAForEmptyFieldsAndOpenDetails() throws Exception {
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class).setup().get();
        RecyclerView list = rows(activity);
        // Ravi Kumar's empty email and mobile read "N/A" in the list, but the details screen sets
        // them as they are, so it shows empty texts.
        assertEquals(" | Asha Nair | asha@example.com | 9876543210 | Gold | Ravi Kumar | N/A | N/A | Silver", shown(list));

        list.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("#3F51B5", details.getStringExtra("usercolor"));
        assertEquals(" | Ravi Kumar |  |  | Silver", shown(Robolectric.buildActivity(UserDetailsActivity.class, details).setup().get().findViewById(android.R.id.content)));
    }

    @Test
    public void failedCallShowsTheErrorAndNoRows() throws Exception {
        // Stopping the server first makes the list call fail, so the exception text is toasted and
        // no adapter is ever set.
        server.stop();
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("java.net.ConnectException: Connection refused", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void pushTokenIsReadBackByANewSession() {
        Context context = RuntimeEnvironment.getApplication();
        // No token exists at first; a value set through one UsersessionModel is read back by a
        // fresh instance on the same context.
        assertNull(new UsersessionModel(context).getFCM_token());
        new UsersessionModel(context).setFCM_token("t1");
        assertEquals("t1", new UsersessionModel(context).getFCM_token());
    }
}

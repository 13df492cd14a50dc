/*
 * Drives SubscriptionActivity with or without PlayStoreStandIn answering the billing bind intent.
 * It checks the product list, the purchase request, the result toasts, toolbar navigation,
 * unbinding on destroy, and the fragment button that opens the screen. launch registers the
 * binding before building the activity, then idles the main looper, so work posted during setup
 * has run before the checks.
 */
package com.galvonia.imgsearch.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreStandIn;
import com.galvonia.imgsearch.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one product entry for PlayStoreStandIn. The description is the title followed by "
     * support", as in "Year (Image Search) support".
     */
    private static JSONObject product(String id, String title, String price) throws Exception {
        return new JSONObject().put("productId", id).put("type", "inapp").put("price", price)
                .put("title", title).put("description", title + " support");
    }

    /**
     * When billing is false, no service answers the bind intent. The update-toast test relies on
     * this case.
     */
    private ActivityController<SubscriptionActivity> launch(boolean billing) throws Exception {
        if (billing) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                    new ComponentName("com.android.vending", "PlayStore"),
                    new PlayStoreStandIn(app, product("imgsearch_month_v3", "Month (Image Search)", "€0.99"),
                            product("imgsearch_year", "Year (Image Search)", "€7.99"),
                            product("imgsearch_full", "Forever (Image Search)", "€19.99")));
        }
        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        // Runs the work setup posted to the main looper, so its results are in place before the
        // caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheProductsAndBuysTheTappedOne() throws Exception {
        ActivityController<SubscriptionActivity> controller = launch(true);
        ListView list = (ListView) controller.get().findViewById(R.id.list);
        // Three products were given, so the adapter holds three rows.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // The row shows the title without the " (Image Search)" suffix the product carries, while
        // the description keeps the full title. The child views are looked up by raw ID values.
        assertEquals("Year", text(row, 2131624144));
        assertEquals("Year (Image Search) support", text(row, 2131624145));
        assertEquals("€7.99", text(row, 2131624143));

        // Tapping row 1 starts the purchase through an IntentSender, which the shadow records with
        // request code 5346.
        list.performItemClick(row, 1, 1);
        ShadowActivity.IntentSenderRequest request = shadowOf(controller.get()).getLastIntentSenderRequest();
        assertEquals(5346, request.requestCode);

        // Destroying the activity must release the billing binding, leaving exactly one unbound
        // connection.
        controller.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void purchaseResultGivesThanksOrError() throws Exception {
        Activity activity = launch(true).get();
        // A RESULT_OK whose purchase data names a listed product gives the thanks toast. An
        // unlisted product id under the same request code gives the error toast.
        Intent known = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"imgsearch_year\"}");
        shadowOf(activity).callOnActivityResult(5346, Activity.RESULT_OK, known);
        assertEquals("You are so kind!", ShadowToast.getTextOfLatestToast());
        Intent unknown = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"other\"}");
        shadowOf(activity).callOnActivityResult(5346, Activity.RESULT_OK, unknown);
        assertEquals("Appears like something bad happened. Try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutBillingTheUpdateToastShows() throws Exception {
        launch(false);
        // Only the start of the toast text is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Current version of Google Play"));
    }

    @Test
    public void toolbarNavigationClosesTheScreen() throws Exception {
        Activity activity = launch(true).get();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Image Search", toolbar.getTitle().toString());
        // The navigation icon is an ImageButton child of the toolbar, so clicking every
        // ImageButton presses it, and the activity must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void supportButtonOpensTheSubscriptionScreen() {
        // A bare FragmentActivity hosts SubscriptionFragment. commitNow adds it at once, so
        // supportBtn exists before the click, and the click must start SubscriptionActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SubscriptionFragment.newInstance()).commitNow();
        host.findViewById(R.id.supportBtn).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Runs the app under Robolectric as a launcher that makes no assertions. It first answers the
 * billing bind intent with PlayStoreStandIn, then walks every activity the package declares. Each
 * activity is built through setup, laid out at 480 by 800, has its visible texts printed and its
 * picture written as a PNG, and is torn down before the next one is built. The binding is
 * registered before the loop so that every screen built in the loop can already reach it.
 */
package com.galvonia.imgsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreStandIn;

import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: Robolectric, the host, creates ImgSearch and launches each activity of the
 * manifest, with the Play Store stand-in bound for billing. Each screen's visible texts are printed
 * and its picture saved as target/&lt;Screen&gt;.png, then it is closed. Run it with:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Builds one product entry in the JSON shape PlayStoreStandIn is given. The title gets the app
     * suffix and the description reuses the lower-cased title, so ("imgsearch_year", "A year",
     * "€7.99") gives the description "Supports the app for a year".
     */
    private static JSONObject product(String id, String title, String price) throws Exception {
        return new JSONObject().put("productId", id).put("type", "inapp").put("price", price)
                .put("title", title + " (Image Search)").put("description", "Supports the app for " + title.toLowerCase());
    }

    @Test
    public void start() throws Exception {
        // Sends the captured log output to standard output, so log calls made while the screens
        // run show up alongside the printed texts.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "PlayStoreStandIn"),
                new PlayStoreStandIn(app, product("imgsearch_month_v3", "A month", "€0.99"),
                        product("imgsearch_year", "A year", "€7.99"), product("imgsearch_full", "Ever", "€19.99")));
        // The activities are read from the package's own manifest through GET_ACTIVITIES, so a
        // newly declared screen is picked up without changing this loop. Each name must load
        // through Class.forName and be an Activity, or asSubclass throws and the run stops.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            Activity screen = controller.get();
            // Runs the main looper's pending tasks, so work posted during setup finishes before
            // the view is measured and drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            // Measures and lays out the decor view at exactly 480x800, the same size as the bitmap
            // below, so every saved picture has the same dimensions.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            System.out.println("== " + info.name);
            printTexts(root);
            Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The file is named after the activity's simple class name inside target, and that
            // directory must already exist or FileOutputStream throws. try-with-resources closes
            // the stream even if compression fails.
            try (FileOutputStream out = new FileOutputStream("target/" + screen.getClass().getSimpleName() + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Takes each screen down through pause, stop and destroy before the next one is built.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Prints the non-empty text of each visible TextView, depth-first in child order. A view that
     * is not VISIBLE is skipped together with its whole subtree, so texts inside a GONE or
     * INVISIBLE container are never printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

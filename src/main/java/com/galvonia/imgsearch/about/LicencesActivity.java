/*
 * Opens a screen that shows the licences layout, reports a "licenses" screen view to analytics,
 * and supplies its action bar title and back flags through ActionBarProvider. The static start
 * method is the way in; the other methods are overrides used by the lifecycle and the base class.
 */
package com.galvonia.imgsearch.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvonia.imgsearch.R;
import com.galvonia.imgsearch.analytics.Analytics;
import com.galvonia.imgsearch.common.BaseFragmentActivity;
import com.galvonia.imgsearch.components.bar.ActionBarProvider;

public class LicencesActivity extends BaseFragmentActivity implements ActionBarProvider {
    /**
     * Launches through an explicit intent from the caller's activity, with no extras, because the
     * screen reads none.
     */
    public static void start(final Activity from) {
        Intent in = new Intent(from, LicencesActivity.class);
        from.startActivity(in);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licences);
    }

    @Override
    protected void trackView() {
        Analytics.licencesView();
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_about_licences);
    }

    @Override
    public boolean leftBack() {
        return true;
    }

    @Override
    public boolean rightBack() {
        return false;
    }
}

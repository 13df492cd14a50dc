package com.galvonia.imgsearch.common;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galvonia.imgsearch.R;
import com.galvonia.imgsearch.ads.AdManager;
import com.galvonia.imgsearch.analytics.Analytics;
import com.galvonia.imgsearch.components.bar.ActionBarProvider;

/**
 * Base of the app's screens: it fills the action bar of an ActionBarProvider, and reports the
 * screen to analytics and drives the banner through the lifecycle.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Sends this screen's view to analytics on every resume.
     */
    protected abstract void trackView();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (this instanceof ActionBarProvider) {
            ActionBarProvider provider = (ActionBarProvider) this;
            ((TextView) findViewById(R.id.title)).setText(provider.getMainTitle());
            setUpBack(R.id.back_left, provider.leftBack());
            setUpBack(R.id.back_right, provider.rightBack());
        }
    }

    private void setUpBack(int id, boolean shown) {
        View back = findViewById(id);
        back.setVisibility(shown ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackView();
        Analytics.pageStart(this);
        AdManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.pageEnd(this);
        AdManager.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.onDestroy(this);
    }
}

/*
 * Screen that lists the in-app products and starts a purchase when one is tapped. It routes the
 * billing lifecycle through an InAppPresenter. onCreate binds the service and fills the
 * ProductAdapter once details arrive, item clicks call buy, and onActivityResult passes every
 * result on so the presenter can pick out its own request code. onDestroy unbinds. Outcomes are
 * shown to the user as toasts.
 */
package com.galvonia.imgsearch.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.galvonia.imgsearch.R;
import com.galvonia.imgsearch.common.BaseFragmentActivity;

import java.util.List;

public class SubscriptionActivity extends BaseFragmentActivity {


    InAppPresenter presenter = new InAppPresenter();
    ProductAdapter adapter;
    private Toolbar toolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void trackView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The fetch callback uses adapter, which is assigned further down; service connection
        // callbacks are posted to the main thread, so they run after this method has returned.
        presenter.onCreate(this, new InAppPresenter.FetchCallback() {
            @Override
            public void onSuccess(List<Product> prods) {
                adapter.update(prods);
            }

            @Override
            public void onError(String message) {
                // The message passed in is not shown; every fetch error yields the same hint to
                // update Google Play.
                Toast.makeText(SubscriptionActivity.this, "Current version of Google Play does not provide In App support. Please update your Google Play", Toast.LENGTH_LONG).show();
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // The toolbar's back arrow closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new ProductAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter's current product list.
                Product product = adapter.getItem(position);
                presenter.buy(SubscriptionActivity.this, product);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new BuyCallback is built per result; the presenter calls it only for its own request
        // code and a successful result.
        presenter.onActivityResult(requestCode, resultCode, data, new InAppPresenter.BuyCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(SubscriptionActivity.this, "You are so kind!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError() {
                Toast.makeText(SubscriptionActivity.this, "Appears like something bad happened. Try later", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing service connection made in onCreate so it does not outlive the
        // activity.
        presenter.onDestroy(this);

    }
}

/*
 * Talks to the Google Play in-app billing service (API version 3) for the subscription screen.
 * onCreate stores the fetch callback and binds the service. When the connection arrives, the three
 * product ids are queried and turned into Product objects or an error message for that callback.
 * buy needs the bound service and launches the purchase flow with request code 5346, and
 * onActivityResult must be fed the matching result to confirm the bought id. onDestroy unbinds the
 * connection set up by onCreate.
 */
package com.galvonia.imgsearch.subscription;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.galvonia.imgsearch.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPresenter {

    public interface BuyCallback {

        void onSuccess();

        void onError();
    }

    public interface FetchCallback {

        void onSuccess(List<Product> prods);

        void onError(String message);
    }

    /**
     * Set only in onServiceConnected, so buy works only after the service has connected.
     */
    IInAppBillingService billingService;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // nothing to release
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       android.os.IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
            try {
                Bundle skus = new Bundle();
                ArrayList<String> skuList = new ArrayList<String>();
                skuList.add("imgsearch_month_v3");
                skuList.add("imgsearch_year");
                skuList.add("imgsearch_full");
                skus.putStringArrayList("ITEM_ID_LIST", skuList);
                // Asks for details of the listed ids as managed ("inapp") products; the reply
                // Bundle carries a RESPONSE_CODE and, on success, one JSON string per product in
                // DETAILS_LIST.
                Bundle products = billingService.getSkuDetails(3, "com.galvonia.imgsearch", "inapp", skus);
                int response = products.getInt("RESPONSE_CODE");
                // A response of 0 means success; any other code is reported as text, for example
                // 'Error: 1'.
                if (response == 0) {
                    ArrayList<String> responseList = products.getStringArrayList("DETAILS_LIST");
                    List<Product> prods = new ArrayList<>();
                    for (String thisResponse : responseList) {
                        prods.add(new Product(thisResponse));
                    }
                    deliverProducts(prods);
                } else {
                    deliverError("Error: " + response);
                }

            } catch (Exception exc) {
                // Any failure above ends up as one error message instead of a partial list, for
                // example a JSONException from a malformed detail entry or a missing DETAILS_LIST.
                deliverError("Error: " + exc.getMessage());
            }
        }
    };
    private FetchCallback callback;

    private void deliverProducts(List<Product> prods) {
        // Callback stays null until onCreate stores one; results are dropped until then.
        if (callback != null) {
            callback.onSuccess(prods);
        }
    }

    private void deliverError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    /**
     * Must list the same ids that are queried in onServiceConnected, or a completed purchase is
     * reported as an error.
     */
    private boolean isKnownProduct(String productId) {
        return "imgsearch_month_v3".equals(productId) || "imgsearch_year".equals(productId) || "imgsearch_full".equals(productId);
    }

    public void onDestroy(Activity activity) {
        if (connection != null) {
            activity.unbindService(connection);
        }
    }

    public void onCreate(Activity activity, FetchCallback callback) {
        this.callback = callback;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void buy(Activity activity, Product product) {
        try {
            // Product id and type come from the fetched details; the returned Bundle holds the
            // PendingIntent under BUY_INTENT.
            Bundle bundle = billingService.getBuyIntent(3, "com.galvonia.imgsearch", product.getId(), product.getType(), "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
            PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
            // The request code 5346 is what onActivityResult checks to recognise the purchase
            // result.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 5346, new Intent(), 0, 0, 0);
        } catch (RemoteException remoteException) {
            Analytics.trackSilentException("googlePlayService", remoteException);
        } catch (IntentSender.SendIntentException e) {
            Analytics.trackSilentException("googlePlayService", e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent, BuyCallback callback) {
        // Results with other request codes are ignored.
        if (5346 == requestCode) {
            String data = intent.getStringExtra("INAPP_PURCHASE_DATA");
            // -1 is Activity.RESULT_OK; cancelled or failed purchases invoke neither callback
            // method.
            if (resultCode == -1) {
                try {
                    // INAPP_PURCHASE_DATA is a JSON object whose productId decides success;
                    // unparseable data counts as an error.
                    JSONObject obj = new JSONObject(data);
                    String id = obj.getString("productId");
                    if (isKnownProduct(id)) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                } catch (JSONException e) {
                    callback.onError();
                    e.printStackTrace();
                }
            }
        }
    }
}

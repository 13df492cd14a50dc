/*
 * Stand-in for the Play Store's billing service (a billing service, not rebuilt here). It answers
 * from the listing that its creator gives it and never reports a purchase: the app stays unpaid.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PlayStoreStandIn extends IInAppBillingService.Stub {

    private final Context context;
    private final JSONObject[] listing;

    /**
     * @param listing SKU details, each with productId, type, price, title and description
     */
    public PlayStoreStandIn(Context context, JSONObject... listing) {
        this.context = context;
        this.listing = listing;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        List<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<>();
        for (JSONObject product : listing) {
            if (type.equals(product.optString("type")) && skus.contains(product.optString("productId"))) {
                details.add(product.toString());
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("sku", sku)
                .putExtra("type", type);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}

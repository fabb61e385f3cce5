// Stands in for Play Billing's Purchase, read from its JSON; only a test builds one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    public String a() {
        return c.optString("productId");
    }

    /** 1 purchased, 2 pending, 0 unspecified. */
    public int b() {
        return c.optInt("purchaseState", 0);
    }

    public String c() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}

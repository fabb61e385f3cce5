/*
 * Checks the premium, no-ad, remove-ads, admob-off and new-ads screens under Robolectric. It
 * drives their billing clients and listeners directly, then reads back the preference file, views,
 * toasts and the last launched purchase flow. Helpers build purchases from JSON, set the products
 * that queries answer with, open activities through setup, and read text or visibility by id.
 * reset runs before and after every test so that static products, purchases, flow params, the next
 * interstitial and the shell state do not carry over. Each test seeds products or purchases before
 * opening the screen whose start-up query should see them.
 */
package com.video.go;

import static org.junit.Assert.*;
import static com.video.go.ShellTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import billing.BillingResult;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.m3_2;

import adcore.AdsRuntime;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k3.b_2;
import k3.l_2;
import k3.m_2;
import k3.v_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 20: the premium, store and ad screens (the players' ad gate is in their own tests). */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    /**
     * The exact texts the remove-ads screen shows for each state; they are compared verbatim
     * against its text view.
     */
    static final String REMOVED = "تم ازالة الاعلانات", ADS_ON = "تم تشغيل الاعلانات";
    /**
     * The preference file the screens write (mode 0 is private); the tests read its subscribe,
     * adsRemoved and IdPlayer keys.
     */
    final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);

    @Before
    @After
    public void reset() {
        b_2.resetForTests();
        InterstitialAd.nextTestAd = null;
        ShellTest.reset();
    }

    /**
     * Builds a purchase from its JSON fields: the tests pass purchaseState 0, 1 or 2, and read the
     * acknowledged field back later to see whether a screen acknowledged it; the second
     * constructor argument is the signature.
     */
    static Purchase purchase(String product, int state, boolean acknowledged, String token) throws Exception {
        return new Purchase(new JSONObject().put("productId", product).put("purchaseState", state)
                .put("acknowledged", acknowledged).put("purchaseToken", token).put("orderId", "GPA.1").toString(), "c2ln");
    }

    /**
     * Makes this single product, with one offer, the test product list, and returns it so a test
     * can check by identity that the launched flow carries this very object.
     */
    static m_2 product(String id, String offerToken) {
        m_2 details = new m_2();
        details.productId = id;
        l_2 offer = new l_2();
        offer.a = offerToken;
        details.h.add(offer);
        b_2.setTestProducts(List.of(details));
        return details;
    }

    /**
     * Reads the first product entry of the last launched flow, and throws NullPointerException
     * when lastFlowParams is null because no flow was launched.
     */
    static m3_2 flowProduct() {
        return (m3_2) b_2.lastFlowParams.productDetailsParams.get(0);
    }

    /**
     * An explicit intent keeps getIntent non-null, and setup runs create, start, post-create,
     * resume and visible before the activity is returned.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives View.VISIBLE, INVISIBLE or GONE, and throws NullPointerException when the layout has
     * no view with that id.
     */
    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Requires the toolbar's navigation icon alone to finish the screen.
     */
    static void navigate(Activity a) {
        ShellTest.tapNavigationIcon(a.findViewById(R.id.topAppBar));
        assertTrue(a.isFinishing());
    }

    /** Premium's stored flag and what the screen shows, subscribed or not. */
    void assertPremium(PremiumActivity a, boolean subscribed) {
        // The default is the opposite of the expected value, so this passes only if the key was
        // actually written with the expected value.
        assertEquals(subscribed, pref.getBoolean("subscribe", !subscribed));
        // Subscribed means text app38 with the button gone; unsubscribed means app39 with the
        // button visible.
        assertEquals(a.getString(subscribed ? R.string.app38 : R.string.app39), text(a, R.id.text));
        assertEquals(subscribed ? View.GONE : View.VISIBLE, shown(a, R.id.button));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // Job 1: the tabs' Premium item opens the screen, which records IdPlayer, subscribes with the offer, closes and disconnects.
    @Test
    public void premiumFromTabsSubscribes() {
        // The media permission and FakeMedia let MainActivity start on its loaded videos tab, as
        // in VideosTabTest, before the menu is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        FakeMedia.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShellTest.tapMenu(main, R.id.group_item3);
        // The intent the Premium item started is reused to build PremiumActivity, so the screen
        // receives exactly the extras the tabs sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Seeded before the screen is built, so any product query the screen makes is answered
        // with player_go1 and offer-1.
        m_2 details = product("player_go1", "offer-1");
        ActivityController<PremiumActivity> ctl = Robolectric.buildActivity(PremiumActivity.class, intent).setup();
        PremiumActivity a = ctl.get();
        assertPremium(a, false);
        // The screen recorded the product id it was opened for, player_go1, rather than the
        // video_go it stores when nothing was stored before.
        assertEquals("player_go1", pref.getString("IdPlayer", null));
        a.findViewById(R.id.button).performClick();
        assertSame(a, b_2.lastFlowActivity);
        assertSame(details, flowProduct().productDetails);
        assertEquals("offer-1", flowProduct().E);
        navigate(a);
        // Destroy runs onDestroy; the following assertion checks the client's state afterwards.
        ctl.destroy();
        assertFalse(a.billingClient.c());
    }

    // Job 1: a purchase the store delivers is acknowledged, stored and shown;
    // acknowledge answers OK only for a purchase the store holds, so one with an unknown token leaves Premium unsubscribed.
    @Test
    public void premiumPurchaseUpdateSubscribes() throws Exception {
        PremiumActivity a = open(PremiumActivity.class);
        Purchase unknown = purchase("video_go", 1, false, "tok-x");
        // The store holds no purchase with token tok-x, so the update leaves it unacknowledged and
        // Premium stays unsubscribed.
        a.billingClient.updatesListener.e(v_2.i, List.of(unknown));
        assertFalse(unknown.c.getBoolean("acknowledged"));
        assertPremium(a, false);
        Purchase bought = purchase("video_go", 1, false, "tok-1");
        // Registering tok-1 under subs before delivering it makes the acknowledgement succeed, and
        // the purchase's own JSON then reads acknowledged true.
        b_2.setTestPurchases("subs", List.of(bought));
        a.billingClient.updatesListener.e(v_2.i, List.of(bought));
        assertTrue(bought.c.getBoolean("acknowledged"));
        assertPremium(a, true);
    }

    // Neither the stored flag alone nor an in-app purchase (the store answers each query with the type asked) passes:
    // the purchase query clears the flag; a purchase held by the store sets it and is acknowledged.
    @Test
    public void premiumStateFollowsPurchaseQuery() throws Exception {
        // The flag starts true, so the later check shows that opening the screen overwrote it from
        // the purchase query.
        pref.edit().putBoolean("subscribe", true).commit();
        Purchase inApp = purchase("admob_off", 1, false, "in-1");
        // The in-app purchase is registered under inapp only, so a subs query does not return it;
        // it stays unacknowledged and does not count as a subscription.
        b_2.setTestPurchases("inapp", List.of(inApp));
        PremiumActivity a = open(PremiumActivity.class);
        // With no IdPlayer stored yet, opening Premium stores video_go.
        assertEquals("video_go", pref.getString("IdPlayer", null));
        assertFalse(inApp.c.getBoolean("acknowledged"));
        assertPremium(a, false);
        a.findViewById(R.id.button).performClick();
        // No product was seeded in this test, and the click launched no flow.
        assertNull(b_2.lastFlowParams);

        // A stored IdPlayer survives the next open, unlike the first open, which wrote video_go.
        pref.edit().putString("IdPlayer", "kept").commit();
        Purchase bought = purchase("video_go", 1, false, "tok-2");
        b_2.setTestPurchases("subs", List.of(bought));
        // The second open queries again and now finds tok-2 under subs, so it acknowledges it and
        // stores subscribe true.
        a = open(PremiumActivity.class);
        assertEquals("kept", pref.getString("IdPlayer", null));
        assertTrue(bought.c.getBoolean("acknowledged"));
        assertPremium(a, true);
    }

    // Job 2: No_Ad_Activity shows the state, Subscribe launches the flow (reconnecting first), the toolbar closes it.
    @Test
    public void noAdSubscribes() {
        // Seeded before opening, so the flow from the first click carries this exact details
        // object.
        m_2 details = product("video_go", "offer-2");
        No_Ad_Activity a = open(No_Ad_Activity.class);
        assertEquals(a.getString(R.string.app39), text(a, R.id.text2));
        assertEquals(View.VISIBLE, shown(a, R.id.button));
        a.findViewById(R.id.button).performClick();
        assertSame(details, flowProduct().productDetails);
        // Clearing the test state and seeding offer-3 before the second click means the flow found
        // afterwards was launched by that click.
        b_2.resetForTests();
        product("video_go", "offer-3");
        a.billingClient.b();
        a.findViewById(R.id.button).performClick();
        assertTrue(a.billingClient.c());
        assertNotNull(b_2.lastFlowParams);
        navigate(a);
    }

    // No_Ad_Activity's answers that launch nothing: no product (details answer the ids asked, so another
    // product's details are no "video_go" offer), a store error, no subscription support.
    @Test
    public void noAdLaunchFailures() {
        // Only admob_off is seeded, so the screen's lookup for video_go finds no offer and toasts
        // Item not Found.
        product("admob_off", "offer-6");
        No_Ad_Activity a = open(No_Ad_Activity.class);
        a.findViewById(R.id.button).performClick();
        assertEquals("Item not Found", toast());
        // Response code 6 with a debug message goes straight to the purchase listener; the toast
        // is a leading space, Error and that message.
        a.purchaseListener.d(new BillingResult(6, "Service down"), new ArrayList());
        assertEquals(" Error Service down", toast());
        product("video_go", "offer-4");
        // With the client's i field false, the click toasts the not-supported message and launches
        // no flow, even though video_go is seeded.
        a.billingClient.i = false;
        a.findViewById(R.id.button).performClick();
        assertEquals("Sorry Subscription not Supported. Please Update Play Store", toast());
        assertNull(b_2.lastFlowParams);
    }

    // No_Ad_Activity's purchase updates: canceled, error, already owned; pending, unknown, and a purchase whose signature does not verify.
    @Test
    public void noAdPurchaseUpdates() throws Exception {
        No_Ad_Activity a = open(No_Ad_Activity.class);
        // Codes 1, 6 and 7 are Play Billing's user-canceled, error and already-owned responses;
        // each is delivered with a null purchase list.
        a.billingClient.updatesListener.e(new BillingResult(1, ""), null);
        assertEquals("Purchase Canceled", toast());
        a.billingClient.updatesListener.e(new BillingResult(6, "boom"), null);
        assertEquals("Error boom", toast());
        // For code 7 the screen reads the owned subscriptions; the seeded one has purchaseState 2,
        // and the toast reports a pending purchase.
        b_2.setTestPurchases("subs", List.of(purchase("video_go", 2, false, "p")));
        a.billingClient.updatesListener.e(new BillingResult(7, "owned"), null);
        assertEquals("Purchase is Pending. Please complete Transaction", toast());

        // A purchased-state update whose signature fails to verify is refused: the toast reports
        // an invalid purchase, and the purchase is neither acknowledged nor stored.
        Purchase unverified = purchase("video_go", 1, false, "u");
        a.billingClient.updatesListener.e(v_2.i, List.of(unverified));
        assertEquals("Error : invalid Purchase", toast());
        assertFalse(unverified.c.getBoolean("acknowledged"));
        assertFalse(pref.getBoolean("subscribe", false));

        // Setting the flag and hiding the button first shows that the unknown-state update clears
        // the flag, shows the button again and restores text app39.
        pref.edit().putBoolean("subscribe", true).commit();
        a.findViewById(R.id.button).setVisibility(View.GONE);
        // purchaseState 0 produces the unknown-status toast.
        a.billingClient.updatesListener.e(v_2.i, List.of(purchase("video_go", 0, true, "z")));
        assertEquals("Purchase Status Unknown", toast());
        assertFalse(pref.getBoolean("subscribe", true));
        assertEquals(View.VISIBLE, shown(a, R.id.button));
        assertEquals(a.getString(R.string.app39), text(a, R.id.text2));
    }

    // An owned purchase found at start is refused too: the signature check has no key, so nothing is unlocked.
    @Test
    public void noAdRefusesUnverifiedOwnedPurchase() throws Exception {
        // The purchase is owned and already acknowledged, yet opening the screen still refuses it.
        b_2.setTestPurchases("subs", List.of(purchase("video_go", 1, true, "owned")));
        No_Ad_Activity a = open(No_Ad_Activity.class);
        assertEquals("Error : invalid Purchase", toast());
        assertFalse(pref.getBoolean("subscribe", false));
        assertEquals(View.VISIBLE, shown(a, R.id.button));
        // With no subs purchases at all, opening again clears a stored true flag, so the flag
        // follows the query rather than its previous value.
        b_2.setTestPurchases("subs", List.of());
        pref.edit().putBoolean("subscribe", true).commit();
        open(No_Ad_Activity.class);
        assertFalse(pref.getBoolean("subscribe", true));
    }

    // Job 3: RemoveAdsActivity shows ads on, Subscribe launches the offer a second after the details arrive, Back goes home.
    @Test
    public void removeAdsSubscribesAndGoesBack() {
        // Seeded before opening so that the details arrive during start-up and the later flow
        // carries this object and offer-5.
        m_2 details = product("video_go", "offer-5");
        RemoveAdsActivity a = open(RemoveAdsActivity.class);
        assertEquals(ADS_ON, text(a, R.id.text));
        assertEquals(View.VISIBLE, shown(a, R.id.button));
        assertFalse(pref.getBoolean("adsRemoved", true));
        // Advancing the main looper's clock one second lets the delayed step after the details
        // arrive run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.button).performClick();
        assertSame(a, b_2.lastFlowActivity);
        assertSame(details, flowProduct().productDetails);
        assertEquals("offer-5", flowProduct().E);
        // Back starts MainActivity as well as finishing this screen.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // An owned, unacknowledged purchase is acknowledged and removes the ads.
    @Test
    public void removeAdsAcknowledgesPurchase() throws Exception {
        Purchase bought = purchase("video_go", 1, false, "tok-3");
        // Seeded before opening because the acknowledgement and the adsRemoved flag come from the
        // screen's start-up query, with no click.
        b_2.setTestPurchases("subs", List.of(bought));
        RemoveAdsActivity a = open(RemoveAdsActivity.class);
        assertTrue(bought.c.getBoolean("acknowledged"));
        assertTrue(pref.getBoolean("adsRemoved", false));
        assertEquals(REMOVED, text(a, R.id.text));
        assertEquals(View.GONE, shown(a, R.id.button));
    }

    // Job 4: AdmobOffActivity's button connects, queries its product and launches it; again once connected.
    @Test
    public void admobOffLaunchesProduct() {
        m_2 details = product("admob_off", "unused");
        AdmobOffActivity a = open(AdmobOffActivity.class);
        // Not ready after opening, so the first click must make the client ready before it can
        // query and launch.
        assertFalse(a.billingClient.isReady());
        a.findViewById(R.id.button).performClick();
        assertTrue(a.billingClient.isReady());
        assertSame(details, flowProduct().productDetails);
        // Clearing lastFlowParams by hand shows that the second click, made while the client is
        // ready, launches again.
        b_2.lastFlowParams = null;
        a.findViewById(R.id.button).performClick();
        assertSame(details, flowProduct().productDetails);
    }

    // AdmobOffActivity consumes bought updates (not pending ones), not while disconnected; "already owned" asks the history.
    @Test
    public void admobOffConsumesPurchases() throws Exception {
        AdmobOffActivity a = open(AdmobOffActivity.class);
        a.findViewById(R.id.button).performClick();
        // Both purchases are queryable under inapp; bought has state 1 and pending state 2, and
        // only bought disappears after the update.
        Purchase bought = purchase("admob_off", 1, true, "c1"), pending = purchase("admob_off", 2, true, "c2");
        b_2.setTestPurchases("inapp", List.of(bought, pending));
        a.billingClient.updatesListener.e(v_2.i, List.of(bought, pending));
        assertEquals(List.of(pending), owned(a));

        // The history record carries c2's token; the code-7 update alone leaves pending in place.
        PurchaseHistoryRecord record = new PurchaseHistoryRecord("{\"purchaseToken\":\"c2\"}", "s");
        b_2.setTestHistory(List.of(record));
        a.billingClient.updatesListener.e(new BillingResult(7, ""), null);
        assertEquals(List.of(pending), owned(a));
        // Passing the record straight to handlePurchaseHistory consumes c2 even with response 6,
        // which leaves the inapp list empty.
        a.purchasesListener.handlePurchaseHistory(new BillingResult(6, ""), List.of(record));
        assertEquals(List.of(), owned(a));

        // After b() on the client, consumePurchase("c1") leaves bought in place: this is the
        // disconnected case, where nothing is consumed.
        b_2.setTestPurchases("inapp", List.of(bought));
        a.billingClient.b();
        a.consumePurchase("c1");
        a.billingClient.g(r -> { });
        assertEquals(List.of(bought), owned(a));
    }

    /**
     * Queries the client's inapp purchases and collects whatever the callback hands back; the list
     * is complete only if the callback runs before f returns, which the assertions rely on.
     */
    static List<Object> owned(AdmobOffActivity a) {
        List<Object> out = new ArrayList<>();
        k3.i_2 inapp = n7.d_2.a();
        inapp.a = "inapp";
        a.billingClient.f(inapp, (r, list) -> out.addAll(list));
        return out;
    }

    // Job 5: NewAdsActivity sets the ad configuration and puts a loading banner in its container; the lifecycle reaches it.
    @Test
    public void newAdsShowsBanner() {
        ActivityController<NewAdsActivity> ctl = Robolectric.buildActivity(NewAdsActivity.class).setup();
        NewAdsActivity a = ctl.get();
        idle();
        // The ad configuration's test device list must be exactly this one id.
        assertEquals(List.of("ABCDEF012345"), AdsRuntime.getInstance().requestConfig.testDeviceIds);
        ViewGroup container = a.findViewById(R.id.ad_view_container);
        // The banner must be the container's first child, and it must already hold a request, so a
        // load was started during setup.
        assertSame(a.adView, container.getChildAt(0));
        assertNotNull(a.adView.request);
        // Each controller step must reach the banner's own paused and destroyed flags, so the
        // activity forwards pause, resume and destroy to it.
        ctl.pause();
        assertTrue(a.adView.paused);
        ctl.resume();
        assertFalse(a.adView.paused);
        ctl.pause().stop().destroy();
        assertTrue(a.adView.destroyed);
    }
}

/*
 * Bundles many unrelated callbacks into one final class. Each instance is built from an integer
 * case and a captured object, and whichever callback interface the caller invokes reads that pair,
 * picks a branch and casts the captured object to the type that branch needs. Several methods
 * switch on caseId, so an instance only works for the interface and case it was created for; a
 * target of another type fails at its cast. The branches cover in-app message display and trigger
 * bookkeeping, session event encoding, cached reads, task completion and token parsing, purchase
 * queries that toggle ad state, toolbar actions for saved links, player zoom setup and theme
 * switching. Instances share no state with one another; each call works through its captured
 * object or static members of other classes.
 */
package app.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import database.DatabaseHelper;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.measurement.DownloadUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.inappmessaging.CommonTypesProto.TriggeringCondition;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.SharedPreferencesUtils;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.video.go.MainActivity;
import com.video.go.No_Ad_Activity;
import com.video.go.PlayerActivity;
import com.video.go.PremiumActivity;
import com.video.go.R;
import com.video.go.RemoveAdsActivity;
import com.video.go.SettingActivity;
import com.video.go.SettingsActivity;
import com.video.go.ui.links.LinksFragment;

import app.links.EditLinkDialog;
import app.links.LinkItem;
import app.links.LinkViewModel;
import app.links.SearchDialog;
import app.ui.PlayerController;

import io.reactivex.Maybe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybePeek;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import media.Payload;
import media.ResultReceiver;

/**
 * Shared callback implementation; {@code caseId} selects which behavior a callback runs
 * and {@code target} holds the object it acts on.
 */
public final class DispatchAdapter implements Function, Deferred.DeferredHandler, Consumer,
        ObservableOnSubscribe, Continuation, SuccessContinuation, ListenerSet.Event,
        ActivityResultCallback, billingapi.PurchasesResponseListener, signals.SignalHandler, Toolbar.OnMenuItemClickListener,
        OnCompleteListener, values.ValueHandler, AccessibilityViewCommand, Predicate,
        androidx.preference.Preference.OnPreferenceChangeListener,
        com.google.android.exoplayer2.ui.StyledPlayerView.AspectRatioListener {

    /**
     * Picks the branch. invoke and perform do not switch on it: they pass it on as data, as the
     * receive code and as the side sheet state.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. Its required type depends on caseId and on the
     * interface being called, so it is stored untyped and cast on every call.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a wrong pairing only shows up when a callback runs.
     */
    public DispatchAdapter(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * caseId 11, set by PlayerGestureListener when a pinch switches the player to zoom: once the
     * zoomed layout is known, its fit scale becomes the pinch floor and the video is shown at it.
     */
    @Override
    public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
        // Two hops: the target is the gesture listener, and that listener's own target is the
        // player activity.
        PlayerActivity activity = (PlayerActivity) ((app.ui.PlayerGestureListener) target).target;
        // Removing the listener makes this a one-shot setup, so later layout updates no longer run
        // this callback.
        activity.playerView.setAspectRatioListener(null);
        // The fit scale is read once and used both as the floor and as the applied scale, so the
        // two start equal.
        activity.minVideoScale = activity.getVideoFitScale();
        activity.setVideoScale(activity.minVideoScale);
        // Set only after minVideoScale holds the new floor, so code gated on this flag sees that
        // floor.
        activity.pinchEnabled = true;
        PlayerActivity.showVideoSurface(activity);
    }

    /**
     * Only dereferences the holder's state field, so a null state throws a NullPointerException
     * during subscription; nothing is sent to the emitter.
     */
    @Override
    public void subscribe(ObservableEmitter sink) {
        ((sync.StateHolder) this.target).state.getClass();
    }

    /**
     * Case 2 wraps a cached read; every other case encodes a session event into bytes.
     */
    @Override
    public Object apply(Object input) {
        int id = this.caseId;
        Object captured = this.target;
        switch (id) {
            case 2:
                {
                    CacheClient cacheClient = (CacheClient) captured;
                    CacheKey key = (CacheKey) input;
                    // The read comes back as a Maybe, and the peek wrapper attaches onLoad to it,
                    // built from the client and this key. The empty action adds no behaviour.
                    Maybe loaded = cacheClient.storage.read(key);
                    androidx.fragment.app.f_2 onLoad = new androidx.fragment.app.f_2(cacheClient, 29, key);
                    Action emptyAction = Functions.EMPTY_ACTION;
                    return new MaybePeek(loaded, emptyAction, onLoad);
                }
            default:
                {
                    EventGDTLogger logger = (EventGDTLogger) captured;
                    SessionEvent event = (SessionEvent) input;
                    // These getClass calls only force a NullPointerException if the logger or the
                    // shared encoder is null.
                    logger.getClass();
                    mx encoder = SessionEvents.SESSION_EVENT_ENCODER;
                    encoder.getClass();
                    StringWriter writer = new StringWriter();
                    // An IOException is swallowed, so the text that is logged and returned is
                    // whatever the writer holds after the call, possibly empty.
                    try {
                        encoder.d(event, writer);
                    } catch (IOException e) {
                    }
                    String encoded = writer.toString();
                    checks.NullChecks.checkExpressionNotNull("SessionEvents.SESSION_EVENT_ENCODER.encode(value)", encoded);
                    Log.d("EventGDTLogger", "Session Event: " + encoded);
                    // UTF-8 bytes of the same text that was logged. For example, 120 ASCII
                    // characters give 120 bytes, while each non-ASCII character takes two to four
                    // bytes.
                    byte[] bytes = encoded.getBytes(text.Charsets.UTF_8);
                    checks.NullChecks.checkExpressionNotNull("this as java.lang.String).getBytes(charset)", bytes);
                    return bytes;
                }
        }
    }

    /**
     * Case 0 shows a triggered in-app message, 1 completes a task, 2 collects contextual trigger
     * names, 3 updates the test-device flags, and any other case logs whether a campaign was
     * already impressed.
     */
    @Override
    public void accept(Object value) {
        int id = this.caseId;
        Object captured = this.target;
        switch (id) {
            case 0:
                {
                    FirebaseInAppMessaging inAppMessaging = (FirebaseInAppMessaging) captured;
                    TriggeredInAppMessage triggered = (TriggeredInAppMessage) value;
                    FirebaseInAppMessagingDisplay display = inAppMessaging.display;
                    // With no display registered the triggered message is dropped; this branch
                    // does not keep it for later.
                    if (display != null) {
                        InAppMessage message = triggered.message;
                        String triggeringEvent = triggered.triggeringEvent;
                        DisplayCallbacksFactory factory = inAppMessaging.callbacksFactory;
                        // Each display gets a new callbacks object built from the factory's shared
                        // collaborators plus this message and its triggering event.
                        display.displayMessage(message,
                                new DisplayCallbacksImpl(factory.impressionStorage, factory.clock,
                                        factory.schedulers, factory.rateLimiter, factory.campaignCache,
                                        factory.appForegroundRateLimit, factory.metricsLogger,
                                        factory.dataCollection, message, triggeringEvent));
                    }
                    return;
                }
            case 1:
                ((TaskCompletionSource) captured).setResult(value);
                return;
            case 2:
                {
                    AnalyticsEventsManager manager = (AnalyticsEventsManager) captured;
                    FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) value;
                    manager.getClass();
                    // A set, so an event name used by several conditions or campaigns is kept only
                    // once.
                    HashSet set = new HashSet<>();
                    Iterator iterator = response.getMessagesList().iterator();
                    while (iterator.hasNext()) {
                        for (TriggeringCondition condition : (Iterable<TriggeringCondition>)
                                ((ThickContent) iterator.next()).getTriggeringConditions()) {
                            // Conditions whose event name is null or empty are skipped, because
                            // TextUtils.isEmpty treats null as empty.
                            if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                                set.add(condition.getEvent().getName());
                            }
                        }
                    }
                    if (set.size() > 50) {
                        com.bumptech.glide.PermissionChecks.logi("Too many contextual triggers defined - limiting to 50");
                    }
                    com.bumptech.glide.PermissionChecks.logd("Updating contextual triggers for the following analytics events: " + set);
                    // Passes the listener the collected set, which is empty when no campaign names
                    // an event.
                    manager.listener.updateEvents(set);
                    return;
                }
            case 3:
                {
                    TestDeviceHelper helper = (TestDeviceHelper) captured;
                    FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) value;
                    // Once the device is flagged as a test device, this branch does nothing more.
                    // The shown code only ever sets the flag to true.
                    if (!helper.isTestDevice) {
                        boolean freshInstall = helper.isFreshInstall;
                        SharedPreferencesUtils preferences = helper.preferences;
                        // Because of short-circuit evaluation, the counter only grows while the
                        // install is still fresh. For example, starting from 0, the fifth response
                        // makes it 5 and ends the fresh state, and after that the count stops
                        // moving.
                        if (freshInstall && ++helper.foregroundCount >= 5) {
                            helper.isFreshInstall = false;
                            // The change is stored under the fresh_install preference as well as
                            // in the field.
                            preferences.setBooleanPreference("fresh_install", false);
                        }
                        Iterator iterator = response.getMessagesList().iterator();
                        // Looks for the first test campaign and returns when the list runs out, so
                        // an empty or test-free response leaves the device flag unchanged.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                        } while (!((ThickContent) iterator.next()).isTestCampaign());
                        // Reached only once a test campaign has been found; both the field and the
                        // test_device preference are set.
                        helper.isTestDevice = true;
                        preferences.setBooleanPreference("test_device", true);
                        com.bumptech.glide.PermissionChecks.logi("Setting this device as a test device");
                    }
                    return;
                }
            default:
                {
                    ThickContent campaign = (ThickContent) captured;
                    Boolean impressed = (Boolean) value;
                    String message;
                    // When the payload case matches 1 the vanilla payload's id is logged, when it
                    // matches 2 the experimental one; any other case returns without logging.
                    if (enums.Ordinals.matches(campaign.getPayloadCase(), 1)) {
                        message = String.format("Already impressed campaign %s ? : %s",
                                campaign.getVanillaPayload().getCampaignId(), impressed);
                    } else {
                        if (!enums.Ordinals.matches(campaign.getPayloadCase(), 2)) {
                            return;
                        }
                        message = String.format("Already impressed experiment %s ? : %s",
                                campaign.getExperimentalPayload().getCampaignId(), impressed);
                    }
                    com.bumptech.glide.PermissionChecks.logi(message);
                    return;
                }
        }
    }

    /**
     * Called for each notified receiver. The captured payload is passed along with caseId as the
     * receive code.
     */
    @Override
    public void invoke(Object receiver) {
        Payload payload = (Payload) this.target;
        ((ResultReceiver) receiver).receive(payload, this.caseId);
    }

    /**
     * Accessibility action that moves the captured side sheet to the state held in caseId. It
     * always reports the action as handled.
     */
    @Override
    public boolean perform(View view) {
        ((SideSheetBehavior) this.target).setState(this.caseId);
        return true;
    }

    /**
     * Runs when the task completes, whatever the outcome; no branch looks at the task itself.
     */
    @Override
    public void onComplete(Task task) {
        int id = this.caseId;
        Object captured = this.target;
        switch (id) {
            case 0:
                // Case 0 completes the wakeful intent that the task's work was running under.
                WakeLockHolder.completeWakefulIntent((Intent) captured);
                return;
            case 1:
                {
                    WithinAppServiceConnection.BindRequest request = (WithinAppServiceConnection.BindRequest) captured;
                    // Case 1 finishes the bind request's completion with a null result.
                    request.completion.finish(null);
                    return;
                }
            default:
                {
                    ((ScheduledFuture) captured).cancel(false);
                    return;
                }
        }
    }

    /** Case 14: the theme preference applies its night mode at once, as MainActivity does at start. */
    @Override
    public boolean onPreferenceChange(androidx.preference.Preference preference, Object newValue) {
        // Any value other than light or dark, including null, falls through to the last branch.
        if ("light".equals(newValue)) {
            // In AppCompatDelegate, 1 is MODE_NIGHT_NO and 2 is MODE_NIGHT_YES.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
        } else if ("dark".equals(newValue)) {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
        } else {
            // API 28 and later follow the system setting (-1); older versions get 3, the
            // battery-saver based mode.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(android.os.Build.VERSION.SDK_INT >= 28 ? -1 : 3);
        }
        // Returning true lets the preference store the new value.
        return true;
    }

    /**
     * Receives a map of per-permission results. A single FALSE among its values shows the short
     * toast, but the dialog is dismissed and navigation goes ahead either way.
     */
    @Override
    public void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) this.target;
        Map permissionResults = (Map) result;
        activity.getClass();
        if (permissionResults.containsValue(Boolean.FALSE)) {
            Toast.makeText(activity, activity.getString(R.string.app61), Toast.LENGTH_SHORT).show();
        }
        activity.storageDialog.dismiss();
        // setupNavigation() runs before the flag is cleared, so it still sees navigationPending as true.
        if (activity.navigationPending) {
            activity.setupNavigation();
            // Cleared after the call, so a later permission result does not set up navigation a
            // second time.
            activity.navigationPending = false;
        }
    }

    /**
     * Each branch acts only when the billing response code is 0, and any other code leaves
     * preferences and views untouched. In every branch, a non-empty purchase list counts as
     * subscribed.
     */
    @Override
    public void onQueryPurchasesResponse(billingapi.BillingResult billingResult, List list) {
        int id = this.caseId;
        // 8 is View.GONE; only case 12 changes it, to 0 (View.VISIBLE), when no purchases exist.
        int visibility = 8;
        Object captured = this.target;
        switch (id) {
            case 10:
                {
                    purchase.PurchaseQuery query = (purchase.PurchaseQuery) captured;
                    query.getClass();
                    if (billingResult.responseCode == 0) {
                        // Case 10 passes any purchases to the activity to process; with an empty
                        // list it marks the activity as not subscribed.
                        int size = list.size();
                        No_Ad_Activity activity = (No_Ad_Activity) query.owner;
                        if (size > 0) {
                            int requestCode = No_Ad_Activity.requestCode;
                            activity.processPurchases(list);
                        } else {
                            int requestCode = No_Ad_Activity.requestCode;
                            activity.setSubscribed(false);
                        }
                    }
                    return;
                }
            case 12:
                {
                    billing.BillingCallback callback = (billing.BillingCallback) captured;
                    callback.getClass();
                    if (billingResult.responseCode == 0) {
                        int size = list.size();
                        PlayerController playerController = (PlayerController) callback.owner;
                        View adsOption;
                        if (size > 0) {
                            // commit writes the subscribe preference synchronously, before the
                            // field and the menu item change.
                            playerController.activity.getSharedPreferences("MyPref", 0).edit().putBoolean("subscribe", true).commit();
                            playerController.subscribed = true;
                            adsOption = playerController.removeAdsItem;
                        } else {
                            playerController.activity.getSharedPreferences("MyPref", 0).edit().putBoolean("subscribe", false).commit();
                            playerController.subscribed = false;
                            adsOption = playerController.removeAdsItem;
                            visibility = 0;
                        }
                        // For example, two active purchases store true and hide the remove-ads
                        // item with 8, while an empty list stores false and shows it with 0.
                        adsOption.setVisibility(visibility);
                    }
                    return;
                }
            default:
                {
                    billing.BillingCallback callback = (billing.BillingCallback) captured;
                    callback.getClass();
                    if (billingResult.responseCode == 0) {
                        int size = list.size();
                        RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity) callback.owner;
                        TextView statusText;
                        String status;
                        if (size > 0) {
                            // The default case turns ad removal on or off in the ad manager and
                            // shows the subscribe button only when nothing was bought. The status
                            // text gets one of two fixed strings to match.
                            removeAdsActivity.adManager.setAdsRemoved(true);
                            removeAdsActivity.subscribeButton.setVisibility(8);
                            statusText = removeAdsActivity.statusText;
                            status = "تم ازالة الاعلانات";
                        } else {
                            removeAdsActivity.adManager.setAdsRemoved(false);
                            removeAdsActivity.subscribeButton.setVisibility(0);
                            statusText = removeAdsActivity.statusText;
                            status = "تم تشغيل الاعلانات";
                        }
                        statusText.setText(status);
                    }
                    return;
                }
        }
    }

    /**
     * Decides whether a campaign listens for the captured event. Each condition is checked against
     * both its trigger enum name and its analytics event name.
     */
    @Override
    public boolean test(Object value) {
        String event = (String) this.target;
        ThickContent campaign = (ThickContent) value;
        boolean foreground = event.equals("ON_FOREGROUND");
        boolean contained = true;
        // A test campaign matches ON_FOREGROUND at once, without a scan. For example, that event
        // with a test campaign returns true even with no conditions, while for any other event the
        // test flag is ignored and a matching condition is required.
        if (!foreground || !campaign.isTestCampaign()) {
            for (TriggeringCondition condition : (Iterable<TriggeringCondition>) campaign.getTriggeringConditions()) {
                // Converting the trigger to a string gives its enum constant name, so a condition
                // matches either by trigger or by event name.
                if (!condition.getFiamTrigger().toString().equals(event) && !condition.getEvent().getName().equals(event)) {
                    continue;
                }
                com.bumptech.glide.PermissionChecks.logd(String.format("The event %s is contained in the list of triggers", event));
                return contained;
            }
            // No condition matched; an empty condition list ends here too.
            contained = false;
        }
        return contained;
    }

    /**
     * Calls get as soon as the deferred dependency becomes available and stores the result on the
     * captured holder.
     */
    @Override
    public void handle(Provider provider) {
        DeferredValue deferredValue = (DeferredValue) this.target;
        deferredValue.getClass();
        deferredValue.value = provider.get();
    }

    /**
     * The incoming result is not used; the returned task comes from forResult with the captured
     * snapshot.
     */
    @Override
    public tasks.TaskImpl continueWithResult(Object result) {
        remote.RemoteSnapshot snapshot = (remote.RemoteSnapshot) this.target;
        remote.RemoteResult remoteResult = (remote.RemoteResult) result;
        return DownloadUtils.forResult(snapshot);
    }

    /**
     * Case 15 handles the edit-link dialog's toolbar; every other case handles the links
     * fragment's toolbar.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = this.caseId;
        boolean handled = false;
        Object captured = this.target;
        switch (id) {
            case 15:
                {
                    EditLinkDialog editLinkDialog = (EditLinkDialog) captured;
                    editLinkDialog.getClass();
                    // Only the save item is handled here; any other item returns false, so it is
                    // left to other handlers.
                    if (menuItem.getItemId() == R.id.action_save) {
                        Editable linkText = editLinkDialog.linkInput.getText();
                        Objects.requireNonNull(linkText);
                        // An empty link is not saved, but the dialog still closes below.
                        if (!linkText.toString().equals("")) {
                            LinkItem linkItem = new LinkItem();
                            Editable nameText = editLinkDialog.nameInput.getText();
                            Objects.requireNonNull(nameText);
                            linkItem.name = nameText.toString();
                            linkItem.url = editLinkDialog.linkInput.getText().toString();
                            LinkViewModel linkViewModel = editLinkDialog.viewModel;
                            // The new link goes to the top of the in-memory list, and the list is
                            // pushed to observers before the database insert.
                            linkViewModel.links.add(0, linkItem);
                            linkViewModel.dataSource.setValue(linkViewModel.links);
                            androidx.recyclerview.widget.RecyclerView.Adapter linkDao = editLinkDialog.linkAdapter;
                            linkDao.getClass();
                            SQLiteOpenHelper dbHelper = LinksFragment.dbHelper;
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("link", linkItem.url);
                            contentValues.put("name", linkItem.name);
                            // The row id from the insert becomes the item's id.
                            // SQLiteDatabase.insert returns -1 on failure, and that value is
                            // stored as is.
                            linkItem.id = (int) writableDatabase.insert("listLinkTab", null, contentValues);
                            // The database is closed right after this one insert; each save opens
                            // it again through the helper.
                            writableDatabase.close();
                            // Reports one item inserted at position 0, matching the add at index 0
                            // above.
                            linkDao.mObservable.notifyItemRangeInserted(0, 1);
                            // When the box is checked, the saved link opens in the player straight
                            // away, with the name as an extra and the parsed URL as the intent
                            // data.
                            if (editLinkDialog.checkBox.isChecked()) {
                                Context context = editLinkDialog.getContext();
                                Intent intent = new Intent(context, PlayerActivity.class);
                                intent.setAction("uri");
                                intent.putExtra("name", editLinkDialog.nameInput.getText().toString());
                                intent.setData(Uri.parse(editLinkDialog.linkInput.getText().toString()));
                                editLinkDialog.requireActivity().startActivity(intent);
                            }
                        }
                        // Closes the dialog after any save attempt, whether or not the link was
                        // empty.
                        editLinkDialog.dismissInternal(false, false);
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    LinksFragment linksFragment = (LinksFragment) captured;
                    DatabaseHelper dbHelper = LinksFragment.dbHelper;
                    linksFragment.getClass();
                    int itemId = menuItem.getItemId();
                    // The isListGridLink preference defaults to true. Each tap flips it and swaps
                    // the layout manager and the icon to match.
                    if (itemId == R.id.viewListGrid) {
                        if (linksFragment.prefs.getBoolean("isListGridLink", true)) {
                            linksFragment.prefs.edit().putBoolean("isListGridLink", false).apply();
                            linksFragment.viewListGridItem.setIcon(R.drawable.ic_grid_view_fill0_wght400_grad_25_opsz48);
                            RecyclerView recyclerView = linksFragment.linksRecyclerView;
                            linksFragment.getContext();
                            recyclerView.setLayoutManager(new LinearLayoutManager(1));
                        } else {
                            linksFragment.prefs.edit().putBoolean("isListGridLink", true).apply();
                            RecyclerView recyclerView = linksFragment.linksRecyclerView;
                            // The column count comes from the context with 150 passed as the size
                            // argument, and the staggered grid uses it.
                            int spanCount = util.DisplayUtils.spanCount(linksFragment.requireContext(), 150);
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount));
                            linksFragment.viewListGridItem.setIcon(R.drawable.ic_view_agenda_fill0_wght400_grad_25_opsz48);
                        }
                    } else if (itemId == R.id.group_item1) {
                        linksFragment.startActivity(new Intent(linksFragment.getActivity(), SettingActivity.class));
                    } else if (itemId == R.id.settings) {
                        linksFragment.startActivity(new Intent(linksFragment.getActivity(), SettingsActivity.class));
                    } else if (itemId == R.id.group_item3) {
                        linksFragment.startActivity(new Intent(linksFragment.getActivity(), PremiumActivity.class));
                    } else if (itemId == R.id.group_item2) {
                        // Shares a plain-text message, built from a string resource plus the store
                        // page address, through the system chooser.
                        linksFragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, linksFragment.getString(R.string.app10) + "    \nhttps://play.google.com/store/apps/details?id=com.video.go"), linksFragment.getString(R.string.app9)));
                    } else if (itemId == R.id.search) {
                        // Shown only if it is not already added, so repeated taps do not stack
                        // dialogs. The dialog gets the fragment's current links as its list.
                        if (!linksFragment.searchDialog.isAdded()) {
                            SearchDialog searchDialog = linksFragment.searchDialog;
                            searchDialog.selectedItems = linksFragment.links;
                            searchDialog.show(linksFragment.getChildFragmentManager(), "");
                        }
                    }
                    // Reports every item as handled, including ids that match no branch.
                    return true;
                }
        }
    }

    /**
     * Turns a completed task's Bundle into a registration token. A canceled task throws
     * CancellationException, an IOException failure keeps its type, and any other failure is
     * wrapped in RuntimeExecutionException.
     */
    @Override
    public Object then(Task task) {
        try {
            ((androidx.appcompat.widget.LinksBinding) this.target).getClass();
            tasks.TaskImpl taskImpl = (tasks.TaskImpl) task;
            Object result;
            synchronized (taskImpl.lock) {
                // Reading a task that has not finished is a state error, so this continuation must
                // only run after completion.
                Preconditions.checkState("Task is not yet complete", taskImpl.complete);
                if (taskImpl.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                if (IOException.class.isInstance(taskImpl.exception)) {
                    throw (Throwable) IOException.class.cast(taskImpl.exception);
                }
                Exception exception = taskImpl.exception;
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }
                result = taskImpl.result;
            }
            BaseBundle bundle = (Bundle) result;
            // A missing bundle is reported as the service being unavailable.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Lookup order is registration_id, then unregistered, then error. RST becomes
            // INSTANCE_ID_RESET, any other error text becomes the exception message, and a bundle
            // with none of the three keys is logged and reported as unavailable.
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            // Lets the IOExceptions thrown above leave unwrapped, even though this method declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable propagates with its
        // own type.
        throw (T) thrown;
    }
}

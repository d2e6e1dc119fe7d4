/*
 * Acts as one callback object for many unrelated interfaces, with the integer kind choosing the
 * behaviour and a single untyped delegate holding the object that most methods cast to the type
 * they expect. Each constructor fixes kind and delegate. The Context constructor opens the
 * "Caller_Name_Announcer" preferences with kind 16, the analytics one uses kind 29, the
 * task-holder one kind 27, the no-argument one kind 0 with no delegate, and the two-argument one
 * takes both from the caller. Preference helpers read and write boolean flags and a battery
 * threshold through the delegate. The other methods forward billing, menu, insets, logging,
 * WebView message, overlay, binder and measurement callbacks to it. A method called on a hub built
 * over a different delegate type fails with ClassCastException, so callers must pair each method
 * with the matching constructor.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.P_2;
import androidx.fragment.app.y_2;

import app.ads.AdClosedListener;
import app.analytics.AnalyticsComponent;
import app.analytics.AnalyticsRuntime;
import app.analytics.LogChannel;
import app.analytics.LogHub;
import app.backend.ContextSupplier;
import app.backend.ValueSupplier;
import app.billing.BillingStateListener;
import app.billing.SetupResult;
import app.callback.Callback;
import app.client.ServiceClient;
import app.client.ServiceRequest;
import app.clock.ClockSource;
import app.common.ContextFactory;
import app.prefs.PreferenceUtils;
import app.core.CoreComponent;
import app.data.DataStore;
import app.di.Binding;
import app.dispatch.DispatchRunnable;
import app.events.EventListener;
import app.inject.Factory;
import app.inject.InstanceFactory;
import app.json.JsonObjectWriter;
import app.json.RegistryBuilder;
import app.layout.ChildLayoutParams;
import app.lazy.LazyProvider;
import app.loader.AdListener2;
import app.loader.LoadTask;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.messaging.MessageData;
import app.model.StoreWrapper;
import app.parcel.ParcelSupport;
import app.reflect.ActivityHelper;
import app.remote.RemoteCall;
import app.repo.Repository;
import app.result.ResultSink;
import app.service.RemoteClient;
import app.service.ServiceProxy;
import app.settings.SettingsRowClickListener;
import app.signal.CancelListener;
import app.tasks.ActionTask;
import app.tasks.TaskHolder;
import app.timing.TimeSource;
import app.view.Insets;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.ViewRegistry;
import app.widget.ActionListener;
import app.widget.MenuItemClickListener;

import com.TorneTro.CallerID.AutoReadSMS.Activities.AnnounceOnSMS;
import com.TorneTro.CallerID.AutoReadSMS.Activities.PremiumActivity;
import com.TorneTro.CallerID.AutoReadSMS.Activities.VolumeSettings;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.Kv;
import com.google.android.gms.internal.ads.Ru;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.k8;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.n0;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which interface methods give meaningful results depends on kind and on the delegate passed at
 * construction, not on the declared interfaces alone.
 */
public class AnnouncerHub implements WebMessageListenerBoundaryInterface, ValueSupplier, InsetsListener, Callback, Kv, MenuCallback, AdListener2, BillingStateListener, CancelListener, Factory, RemoteCall, ActionListener, Binding {
    // Selects which of the callback behaviours this instance provides.
    public final int kind;
    /**
     * Public and untyped: its real type follows from the constructor and kind, for example
     * SharedPreferences for kind 16 or an AnalyticsComponent for kind 29.
     */
    public Object delegate;
    // Callers' names for delegate, set with it in the two preference constructors (never reassigned).
    public Object preferences, sharedPreferences;

    /**
     * Returns true only when the system reports an active network that is also connected. With no
     * active network getActiveNetworkInfo returns null, which gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Response code 0 counts as success. It resets the activity's reconnect delay to one second
     * and posts a DispatchRunnable of kind 9 over this hub to the main looper. Any other code
     * schedules a reconnect, so the delegate must be a PremiumActivity.
     */
    @Override
    public void onSetupFinished(SetupResult setupResult) {
        int responseCode = setupResult.responseCode;
        PremiumActivity premiumActivity = (PremiumActivity) this.delegate;
        if (responseCode != 0) {
            PremiumActivity.scheduleReconnect(premiumActivity);
        } else {
            premiumActivity.reconnectDelayMs = 1000L;
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(9, this));
        }
    }

    @Override
    public void onServiceDisconnected() {
        // A lost billing service connection takes the same path as a failed setup.
        PremiumActivity.scheduleReconnect((PremiumActivity) this.delegate);
    }

    public void setSmsEnabled(boolean enabled) {
        // Writes under "sms_key", the key that isSmsKeyEnabled reads, so writers and readers must
        // wrap the same preferences file.
        PreferenceUtils.putBoolean((SharedPreferences) this.delegate, "sms_key", enabled);
    }

    @Override
    public void onCancel() {
        ((P_2) this.delegate).a();
    }

    /**
     * Uses commit, which persists synchronously before returning, rather than apply. A null bool
     * throws NullPointerException when it is unboxed for putBoolean.
     */
    public void saveBooleanPreference(String str, Boolean bool) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.putBoolean(str, bool);
        edit.commit();
    }

    /** The purchase flag, on a hub over "CallPreferences". */
    public boolean isAdsFree() {
        // A key that was never written reads as false, so a fresh install counts as not ads-free.
        return ((SharedPreferences) this.delegate).getBoolean("CallAdsFree", false);
    }

    public boolean isSmsKeyEnabled() {
        return ((SharedPreferences) this.delegate).getBoolean("sms_key", false);
    }

    private void dismissMenu(MenuModel menu) {
    }

    /**
     * Builds a JsonObjectWriter from the encoders and the null-handling setting held by the
     * RegistryBuilder delegate, writes obj into a StringWriter and returns its text. An
     * IOException is swallowed, so the result is whatever was written before the failure, possibly
     * an empty string.
     */
    public String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonObjectWriter jsonObjectWriter = new JsonObjectWriter(stringWriter, ((RegistryBuilder) this.delegate).objectEncoders, ((RegistryBuilder) this.delegate).valueEncoders, ((RegistryBuilder) this.delegate).fallbackEncoder, ((RegistryBuilder) this.delegate).ignoreNulls);
            jsonObjectWriter.add(obj);
            jsonObjectWriter.close();
            jsonObjectWriter.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Kind 16 over the "Caller_Name_Announcer" preferences opened in private mode (0). All three
     * fields point at the same SharedPreferences, so the preference helpers work on this hub.
     */
    public AnnouncerHub(Context context) {
        this.kind = 16;
        this.delegate = context.getSharedPreferences("Caller_Name_Announcer", 0);
        this.preferences = this.sharedPreferences = this.delegate;
    }

    /**
     * The delegate must be a zzz, and a null delegate throws NullPointerException at once. A
     * non-empty identifier from the event is copied onto it unless the boolean setting read
     * through zzbd is true. The event code is then mapped: 8152, 8153 and 8155 report opened,
     * clicked and close events with empty parameters, 8157 clears the stored identifier and the
     * other two fields, and 8160 to 8162 report a failed open. Every other code is ignored.
     */
    public void handleOverlayEvent(vw overlayEvent) {
        zzz overlayListener = (zzz) this.delegate;
        Objects.requireNonNull(overlayListener);
        String identifier = overlayEvent.b;
        if (!TextUtils.isEmpty(identifier)) {
            e8 flag = k8.Kb;
            if (!((Boolean) zzbd.zzc().a(flag)).booleanValue()) {
                overlayListener.a = identifier;
            }
        }
        int eventCode = overlayEvent.a;
        switch (eventCode) {
            case 8152:
                overlayListener.a("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                overlayListener.a("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                overlayListener.a("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                overlayListener.a = null;
                overlayListener.b = null;
                overlayListener.e = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                // The failing code is passed as text; for example, code 8161 produces the
                // parameter map {"error": "8161"}.
                hashMap.put("error", String.valueOf(eventCode));
                overlayListener.a("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 with a null delegate. Until delegate is assigned, only code that never reads it, such
     * as isNetworkAvailable or getSupportedFeatures, can run on this instance.
     */
    public AnnouncerHub() {
        this.kind = 0;
    }

    public boolean isBatteryAboveThreshold(Context context) {
        // Starts at 0 so the catch branch has a value even when reading the preference throws. In
        // that case the result is true only if the threshold is negative.
        int threshold = 0;
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.delegate;
            // Falls back to 15 when the key is unset.
            threshold = sharedPreferences.getInt("battry_precent_key", 15);
            // Registering a null receiver only returns the last sticky battery intent and leaves
            // no receiver registered.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // The comparison is strict, and a missing "level" extra reads as -1. With threshold
            // 15, a level of 20 gives true, while 15 or a missing level gives false.
            return batteryStatus.getIntExtra("level", -1) > threshold;
        } catch (RuntimeException unused) {
            // Also reached when no battery broadcast is available.
            return threshold < 0;
        }
    }

    /**
     * Acts only when the insets differ from those the layout stored in K. It stores them, sets L
     * to whether the top inset is positive, updates the draw flag and requests a new layout. The
     * insets are returned unchanged in every case.
     */
    @Override
    public Insets onApplyInsets(View view, Insets insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        // Objects.equals accepts a null previous value, so the first call with non-null insets
        // always takes this branch.
        if (!Objects.equals((Object) coordinatorLayout.K, (Object) insets)) {
            coordinatorLayout.K = insets;
            boolean hasTopInset = false;
            if (insets.getTopInset() > 0) {
                hasTopInset = true;
            }
            coordinatorLayout.L = hasTopInset;
            // Drawing is skipped only when there is no top inset and no background; either one
            // keeps onDraw running.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl insetsImpl = insets.impl;
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap weakHashMap = ViewRegistry.viewMap;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Kind 29. A null component throws NullPointerException here rather than at the first
     * logEvent.
     */
    public AnnouncerHub(AnalyticsComponent component) {
        this.kind = 29;
        Objects.requireNonNull(component);
        this.delegate = component;
    }

    /**
     * Picks a log channel from level, ensures the runtime's LogHub is initialized before reading
     * that channel, then formats according to how many arguments the list holds.
     */
    public void logEvent(int level, String message, List list, boolean serviceFlag, boolean monitorFlag) {
        LogChannel logChannel;
        AnalyticsComponent component = (AnalyticsComponent) this.delegate;
        // Level is shifted down by one, so level 1 gives verbose, 2 error, 4 debug and 5 warning.
        // Level 3, and any other value, falls through to info.
        switch (level - 1) {
            case 0: {
                LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                AnalyticsRuntime.ensureInitialized(logHub);
                logChannel = logHub.verboseLog;
                break;
            }
            case 1:
                // For errors and warnings serviceFlag takes precedence: it selects the service
                // channel whatever monitorFlag is. Otherwise monitorFlag picks the monitored
                // channel over the unmonitored one.
                if (!serviceFlag) {
                    if (!monitorFlag) {
                        LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                        AnalyticsRuntime.ensureInitialized(logHub);
                        logChannel = logHub.unmonitoredErrorLog;
                        break;
                    } else {
                        LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                        AnalyticsRuntime.ensureInitialized(logHub);
                        logChannel = logHub.errorLog;
                        break;
                    }
                } else {
                    LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                    AnalyticsRuntime.ensureInitialized(logHub);
                    logChannel = logHub.serviceErrorLog;
                    break;
                }
            case 3: {
                LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                AnalyticsRuntime.ensureInitialized(logHub);
                logChannel = logHub.debugLog;
                break;
            }
            case 4:
                if (!serviceFlag) {
                    if (!monitorFlag) {
                        LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                        AnalyticsRuntime.ensureInitialized(logHub);
                        logChannel = logHub.unmonitoredWarningLog;
                        break;
                    } else {
                        LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                        AnalyticsRuntime.ensureInitialized(logHub);
                        logChannel = logHub.warningLog;
                        break;
                    }
                } else {
                    LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                    AnalyticsRuntime.ensureInitialized(logHub);
                    logChannel = logHub.serviceWarningLog;
                    break;
                }
            default: {
                LogHub logHub = ((AnalyticsRuntime) component.runtime).logs;
                AnalyticsRuntime.ensureInitialized(logHub);
                logChannel = logHub.infoLog;
                break;
            }
        }
        // Only sizes 1, 2 and 3 pass arguments on. An empty list, or one with more than three
        // items, logs the message alone and drops the arguments, and a null list throws
        // NullPointerException.
        int size = list.size();
        if (size == 1) {
            logChannel.messageWith(message, list.get(0));
        } else if (size != 2) {
            if (size != 3) {
                logChannel.message(message);
            } else {
                logChannel.messageWithTriple(message, list.get(0), list.get(1), list.get(2));
            }
        } else {
            // Here the two arguments come before the message. For example, level 5 with
            // monitorFlag true and list [a, b] calls warningLog.messageWithPair(a, b, message).
            logChannel.messageWithPair(list.get(0), list.get(1), message);
        }
    }

    public boolean isCallKeyEnabled() {
        return ((SharedPreferences) this.delegate).getBoolean("call_key", false);
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 9:
                ((NavigationView) this.delegate).getClass();
                return false;
            default:
                MenuItemClickListener clickListener = ((ActionMenuView) this.delegate).W;
                if (clickListener != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or
                    // removed while dispatching do not disturb this loop.
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) ((AdClosedListener) clickListener).target).g0.z).iterator();
                    while (it.hasNext()) {
                        if (((y_2) it.next()).a.p()) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                Context context = (Context) ((ContextSupplier) this.delegate).value;
                ClockSource clockSource = new ClockSource(3);
                TimeSource timeSource = new TimeSource(3);
                return new ContextFactory(context, clockSource, timeSource);
            case 17:
                CoreComponent coreComponent = (CoreComponent) ((InstanceFactory) this.delegate).instance;
                return new Repository(coreComponent);
            default:
                DataStore dataStore = (DataStore) ((LazyProvider) this.delegate).get();
                return new StoreWrapper(dataStore);
        }
    }

    @Override
    public void onModeChange(MenuModel menu) {
        switch (this.kind) {
            case 9:
                break;
            default:
                ActionTask actionTask = ((ActionMenuView) this.delegate).R;
                if (actionTask != null) {
                    actionTask.onModeChange(menu);
                }
                break;
        }
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            case 12:
                ((AnnounceOnSMS) this.delegate).finish();
                return;
            default:
                SettingsRowClickListener settingsRowClickListener = (SettingsRowClickListener) this.delegate;
                settingsRowClickListener.fragment.startActivity(new Intent(settingsRowClickListener.fragment.getContext(), VolumeSettings.class));
                return;
        }
    }

    @Override
    public void onLoaded(androidx.emoji2.text.p_2 metadata) {
        ((LoadTask) this.delegate).finish();
    }

    /**
     * Kind 27. The holder's value is cast to C_2 here, so a value of another type fails with
     * ClassCastException at construction, and the preference fields stay null.
     */
    public AnnouncerHub(TaskHolder holder) {
        this.kind = 27;
        this.delegate = (C_2) holder.value;
    }

    /**
     * The delegate is also stored in preferences and sharedPreferences, so the preference helpers
     * work whenever the caller passes a SharedPreferences.
     */
    public AnnouncerHub(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.preferences = this.sharedPreferences = delegate;
    }

    @Override
    public void b(int code, long startTime) {
        ((zzk) this.delegate).E.p(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public void c(int code, String message, long startTime) {
        ((zzk) this.delegate).E.q(code, System.currentTimeMillis() - startTime, null, null, message);
    }

    @Override
    public void accept(Object client, Object result) {
        try {
            ServiceClient serviceClient = (RemoteClient) client;
            ResultSink resultSink = (ResultSink) result;
            x_2 service = (ServiceProxy) serviceClient.getService();
            service.getClass();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.z);
            int token = ParcelSupport.token;
            ServiceRequest request = (ServiceRequest) this.delegate;
            // A leading 0 or 1 tells the receiving side whether a request follows, so a null
            // request is sent as just the marker 0.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY: the call does not
                // wait for the remote side, and no reply parcel is needed.
                service.y.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            resultSink.setResult(null);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line
            // compile as a throw.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        MessageData messageData;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) ActivityHelper.castTo(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        AdClosedListener[] adClosedListeners = new AdClosedListener[ports.length];
        for (int index = 0; index < ports.length; index++) {
            AdClosedListener adClosedListener = new AdClosedListener(4);
            adClosedListener.target = (WebMessagePortBoundaryInterface) ActivityHelper.castTo(WebMessagePortBoundaryInterface.class, ports[index]);
            adClosedListeners[index] = adClosedListener;
        }
        if (WebFeatures.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ActivityHelper.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                messageData = new MessageData(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type != 1) {
                messageData = null;
            } else {
                byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                messageData = new MessageData();
                Objects.requireNonNull(asArrayBuffer);
                messageData.text = null;
                messageData.type = 1;
            }
        } else {
            messageData = new MessageData(webMessageBoundaryInterface.getData());
        }
        // An unrecognised payload type ends here, and the message is dropped without creating a
        // reply proxy.
        if (messageData == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxyBoundary = (JsReplyProxyBoundaryInterface) ActivityHelper.castTo(JsReplyProxyBoundaryInterface.class, replyHandler);
        ReplyProxy replyProxy = (ReplyProxy) replyProxyBoundary.getOrCreatePeer(new PeerFactory(0, replyProxyBoundary));
        mw sessionListener = (mw) this.delegate;
        sessionListener.getClass();
        int dataType = messageData.type;
        // Only string data is accepted; ArrayBuffer data reaches this check and throws
        // IllegalStateException.
        if (dataType != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. " + (dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");
        }
        try {
            // Expects text such as {"method":"finishSession","data":{"adSessionId":"s1"}}. A
            // missing key or malformed JSON throws JSONException, which is logged below, and any
            // other method name is ignored.
            JSONObject jsonObject = new JSONObject(messageData.text);
            String method = jsonObject.getString("method");
            String adSessionId = jsonObject.getJSONObject("data").getString("adSessionId");
            boolean isStart = method.equals("startSession");
            AdSessionManager sessionManager = (AdSessionManager) sessionListener.y;
            if (isStart) {
                AdSessionManager.startSession(sessionManager, adSessionId);
            } else if (method.equals("finishSession")) {
                HashMap sessions = (HashMap) sessionManager.activeSessions;
                Ru session = (Ru) sessions.get(adSessionId);
                // An unknown session id is ignored. Removing the entry after the session's a()
                // call makes a repeated finish for the same id do nothing.
                if (session != null) {
                    session.a();
                    sessions.remove(adSessionId);
                }
            }
        } catch (JSONException e) {
            nv.j("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    /**
     * Rejects a listener that equals one already recorded, with a warning. Otherwise it wraps the
     * listener and records the pair under the list's lock. It registers the wrapper directly when
     * the delegate's f field is set, and falls back to handing an a0_2 task to c when f is null or
     * registration throws one of the listed exceptions.
     */
    public void registerMeasurementListener(EventListener eventListener) {
        n0 measurement = (n0) this.delegate;
        measurement.getClass();
        ArrayList listeners = measurement.c;
        k0_2 listenerWrapper;
        synchronized (listeners) {
            for (int index = 0; index < listeners.size(); index++) {
                if (eventListener.equals(((Pair) listeners.get(index)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            listenerWrapper = new k0_2(eventListener);
            listeners.add(new Pair(eventListener, listenerWrapper));
        }
        // This runs outside the lock, so the list already holds the pair before any registration
        // is attempted.
        if (measurement.f != null) {
            try {
                measurement.f.registerOnMeasurementEventListener(listenerWrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.c(new a0_2(measurement, listenerWrapper));
    }

    @Override
    public String[] getSupportedFeatures() {
        // Names the two boundary features this listener implements.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original throwable propagates as-is,
        // checked or not.
        throw (T) thrown;
    }
}

/*
 * Robolectric tests that call helper classes directly rather than going through app flows. Most
 * target AnnouncerHub, whose constructor takes a kind number and a delegate, and each method's
 * behaviour depends on that pair. Others check theme overlays, compat wrappers, onClick-by-name
 * dispatch, popup clicks and dismiss/tab listeners. The only state shared between tests is the
 * static WebViewGlue.factory; glue() replaces it and reset() restores it after every test. h()
 * builds reflective InvocationHandlers that answer WebView messaging calls by method name.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static app.compat.CallScreeningCompat.*;
import static app.compat.OffscreenLayerCompat.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.RenderNode;
import android.os.*;
import android.telecom.CallScreeningService;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.*;
import androidx.viewpager.widget.ViewPager;
import app.ads.AdClosedListener;
import app.analytics.*;
import app.backend.ContextSupplier;
import app.client.ServiceRequest;
import app.common.ContextFactory;
import app.compat.*;
import app.config.*;
import app.core.CoreComponent;
import app.data.DataStore;
import app.events.EventListener;
import app.inject.InstanceFactory;
import app.lazy.LazyProvider;
import app.listeners.*;
import app.loader.LoadTask;
import app.menu.*;
import app.model.StoreWrapper;
import app.repo.Repository;
import app.result.ResultSink;
import app.service.*;
import app.tabs.TabEvent;
import app.tasks.ActionTask;
import app.view.*;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.n0;
import contexts.ThemeContextWrapper;
import registry.*;
import themes.ThemeOverlays;
import views.SpinnerPopup;
import widget.*;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.*;
import java.util.concurrent.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Jobs 22 and 25: library pieces reached by direct calls.
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Puts the default factory back, so a feature list set by glue() does not leak into the
        // next test.
        WebViewGlue.factory = new WebViewGlue();
    }

    // A WebView boundary object answering methods by name; others call their Callable argument.
    static InvocationHandler h(Object... kv) {
        return (p, m, a) -> {
            // kv holds name/value pairs. For example, h("getData", start) returns start for
            // getData. Any other method must receive a Callable as its first argument, because its
            // result is what the handler returns.
            for (int i = 0; i < kv.length; i += 2) if (kv[i].equals(m.getName())) return kv[i + 1];
            return ((Callable) a[0]).call();
        };
    }

    static void glue(String... features) {
        WebViewGlue.factory = new WebViewGlue() {
            public String[] getSupportedFeatures() { return features; }
            // Overrides both the feature list and the statics object, whose single method answers
            // true.
            public Statics getStatics() { return () -> true; }
        };
    }

    public static class Host extends ContextWrapper {
        public View got;
        public Host(Context base) { super(base); }
        /**
         * DialogOrClickDispatcher finds this public tap(View) by name and calls it with the
         * clicked view.
         */
        public void tap(View v) { got = v; }
    }

    @Test // toJson writes through the builder's encoders (ComponentRegistry's included); an IOException leaves partial text
    public void hubToJson() {
        builders.RegistryBuilder b = new builders.RegistryBuilder();
        b.register(RegisteredComponent.class, ComponentHandler.INSTANCE);
        AnnouncerHub hub = new AnnouncerHub(0, b);
        // The registered component goes through ComponentHandler and encodes as "{}".
        assertEquals("{}", hub.toJson(new RegisteredComponent()));
        b.fallbackEncoder = (v, w) -> { throw new IOException(); };
        // The list bracket and the 1 are written before the fallback encoder throws on the Object,
        // and toJson returns that partial text instead of throwing.
        assertEquals("[1", hub.toJson(List.of(1, new Object())));
    }

    @Test // level and flags pick the channel; list size picks the form
    public void hubLogEvent() {
        AnalyticsRuntime rt = new AnalyticsRuntime();
        AnnouncerHub hub = new AnnouncerHub(new AnalyticsComponent(rt));
        hub.logEvent(2, "m", List.of("x"), false, true);
        hub.logEvent(2, "s", List.of(), true, true);
        hub.logEvent(2, "u", List.of("x", "y"), false, false);
        hub.logEvent(5, "w", List.of("x", "y", "z"), false, true);
        hub.logEvent(5, "sw", List.of(1, 2, 3, 4), true, false);
        hub.logEvent(5, "uw", List.of(), false, false);
        hub.logEvent(1, "v", List.of(), false, false);
        hub.logEvent(4, "d", List.of(), false, false);
        hub.logEvent(3, "i", List.of(), false, false);
        hub.logEvent(9, "i9", List.of(), true, true);
        List<String> seen = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.tag.startsWith("FA")) seen.add(item.tag + "/" + item.type + " " + item.msg);
        // Levels map to Log priorities: 2 to ERROR (6), 5 to WARN (5), 1 to VERBOSE (2), 4 to
        // DEBUG (3), and both 3 and 9 to INFO (4). A true fourth argument moves levels 2 and 5 to
        // the FA-SVC tag, where the list is not printed. A non-empty list otherwise appears as
        // "msg: a, b".
        assertEquals(List.of("FA/6 m: x", "FA-SVC/6 s", "FA/6 u: x, y", "FA/5 w: x, y, z", "FA-SVC/5 sw", "FA/5 uw",
                "FA/2 v", "FA/3 d", "FA/4 i", "FA/4 i9"), seen);
        // A null list is never checked, so it throws.
        assertThrows(NullPointerException.class, () -> hub.logEvent(3, "n", null, false, false));
    }

    @Test // each code maps to its callback name; 8157 clears; the identifier is kept
    public void hubOverlayEvents() {
        zzz z = new zzz();
        AnnouncerHub hub = new AnnouncerHub(0, z);
        // Four of these codes are sent on as callback names in the order given, and 8161 carries
        // its own code as the error value. Code 8154 is not sent; only its identifier is kept.
        for (int c : new int[]{8152, 8153, 8155, 8161, 8154}) hub.handleOverlayEvent(new vw(c, "id" + c));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}", "onLMDOverlayFailedToOpen{error=8161}"), z.sent);
        assertEquals("id8154", z.a);
        z.b = 1;
        z.e = true;
        // Code 8157 resets the fields a, b and e that the lines before it set.
        hub.handleOverlayEvent(new vw(8157, ""));
        assertNull(z.a);
        assertNull(z.b);
        assertFalse(z.e);
    }

    static Insets insets(int top) {
        Insets in = new Insets();
        in.impl = new InsetsImpl();
        // Builds an Insets with only a top system-window inset, so each test chooses whether that
        // inset is zero.
        in.impl.insets = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, top, 0, 0)).build();
        return in;
    }

    @Test // new insets are kept and set drawing; the same insets again do nothing
    public void hubApplyInsets() {
        CoordinatorLayout cl = new CoordinatorLayout(ctx, null);
        View child = new View(ctx);
        child.setFitsSystemWindows(true);
        cl.addView(child);
        AnnouncerHub hub = new AnnouncerHub(0, cl);
        Insets top = insets(24);
        // The first call returns the same insets, leaves them in cl.K and sets cl.L. Because the
        // top inset is non-zero, drawing is enabled.
        assertSame(top, hub.onApplyInsets(cl, top));
        assertSame(top, cl.K);
        assertTrue(cl.L);
        assertFalse(cl.willNotDraw());
        cl.L = false;
        // Passing the same object again changes nothing, so L stays false after the test cleared
        // it.
        hub.onApplyInsets(cl, top);
        assertFalse(cl.L);
        hub.onApplyInsets(cl, insets(0));
        // A zero top inset turns drawing back off.
        assertTrue(cl.willNotDraw());
    }

    @Test // an item is consumed only by a toolbar provider that handles it; mode changes reach the menu task
    public void hubMenuCallbacks() {
        ActionMenuView amv = new ActionMenuView(ctx, null);
        Toolbar tb = new Toolbar(ctx, null);
        AnnouncerHub hub = new AnnouncerHub(0, amv);
        // With no listener on the menu view, nothing consumes the item.
        assertFalse(hub.onItemSelected(null, null));
        amv.W = new AdClosedListener(0, tb);
        y_2 no = new y_2(), yes = new y_2();
        no.a = () -> false;
        yes.a = () -> true;
        tb.g0.z.add(no);
        assertFalse(hub.onItemSelected(null, null));
        tb.g0.z.add(yes);
        // Each provider in the toolbar's list is asked in turn, and the result is true only once
        // one of them handles the item.
        assertTrue(hub.onItemSelected(null, null));
        assertFalse(new AnnouncerHub(9, new com.google.android.material.navigation.NavigationView(ctx, null)).onItemSelected(null, null));
        MenuModel[] seen = {null};
        amv.R = new ActionTask(0, new MenuCallback() {
            public boolean onItemSelected(MenuModel m, MenuItem i) { return false; }
            public void onModeChange(MenuModel m) { seen[0] = m; }
        });
        MenuModel menu = new MenuModel();
        // The mode change reaches the callback held by the menu view's ActionTask, with the same
        // MenuModel instance.
        hub.onModeChange(menu);
        assertSame(menu, seen[0]);
    }

    @Test // get builds a fresh object of its kind each call
    public void hubGet() {
        assertTrue(new AnnouncerHub(1, new ContextSupplier(ctx)).get() instanceof ContextFactory);
        // The kind number chooses what get returns: kind 1 gives a ContextFactory, kind 17 a
        // Repository.
        assertTrue(new AnnouncerHub(17, new InstanceFactory(new CoreComponent())).get() instanceof Repository);
        AnnouncerHub hub = new AnnouncerHub(0, new LazyProvider(new InstanceFactory(new DataStore())));
        Object a = hub.get();
        assertTrue(a instanceof StoreWrapper);
        // The lazy path builds a new StoreWrapper on every call instead of caching one.
        assertNotSame(a, hub.get());
    }

    @Test // accept sends the request one-way under the interface token, then sets the result; binder errors pass through
    public void hubAccept() throws Exception {
        StringBuilder got = new StringBuilder();
        Binder binder = new Binder() {
            protected boolean onTransact(int code, Parcel d, Parcel r, int flags) {
                d.enforceInterface(ServiceProxy.DESCRIPTOR);
                got.append(code).append(flags).append(d.readInt());
                // The first int read is 1 when a request is present and 0 when it is null; only a
                // present request is followed by its int and string.
                if (d.dataAvail() > 0) got.append(d.readInt()).append(d.readString());
                return true;
            }
        };
        ResultSink sink = new ResultSink();
        sink.result = 1;
        new AnnouncerHub(0, new ServiceRequest(3, "q")).accept(new RemoteClient(binder), sink);
        new AnnouncerHub(0, null).accept(new RemoteClient(binder), sink);
        // Worked trace: the first call records code 1, flags 1 (FLAG_ONEWAY), marker 1, then 3 and
        // "q"; the null request records "110". Together they give "1113q110".
        assertEquals("1113q110", got.toString());
        // accept sets the sink's result to null after sending.
        assertNull(sink.result);
        // A client without a binder makes accept throw DeadObjectException, and the exception
        // reaches the caller.
        assertThrows(DeadObjectException.class, () -> new AnnouncerHub(0, null).accept(new RemoteClient(null), sink));
    }

    @Test // JS messages start and finish ad sessions; bad JSON is logged; array buffers are refused
    public void hubPostMessage() {
        AdSessionManager sm = new AdSessionManager();
        AnnouncerHub hub = new AnnouncerHub(0, new mw(sm));
        String start = "{\"method\":\"startSession\",\"data\":{\"adSessionId\":\"s1\"}}";
        InvocationHandler[] ports = {h()};
        // The ports array comes back through getPorts. With no WebViewGlue features set, the
        // message text is read through getData.
        hub.onPostMessage(null, h("getPorts", ports, "getData", start), null, true, h());
        Ru s = sm.activeSessions.get("s1");
        assertNotNull(s);
        // Malformed JSON is logged without throwing, and session s1 stays active.
        hub.onPostMessage(null, h("getPorts", ports, "getData", "{bad"), null, true, h());
        glue("WEB_MESSAGE_ARRAY_BUFFER");
        String finish = start.replace("start", "finish");
        // Once WEB_MESSAGE_ARRAY_BUFFER is supported, the text is read from getMessagePayload.
        // Type 0 is a string, and "finishSession" removes s1.
        hub.onPostMessage(null, h("getPorts", ports, "getMessagePayload", h("getType", 0, "getAsString", finish)), null, true, h());
        assertTrue(sm.activeSessions.isEmpty());
        InvocationHandler buffer = h("getPorts", ports, "getMessagePayload", h("getType", 1, "getAsArrayBuffer", new byte[1]));
        // A type 1 (array buffer) payload is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> hub.onPostMessage(null, buffer, null, true, h()));
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, hub.getSupportedFeatures());
    }

    @Test // duplicates are ignored; a failed direct registration is retried on the measurement thread
    public void hubRegisterMeasurementListener() throws Exception {
        n0 m = new n0();
        List<EventListener> reg = new CopyOnWriteArrayList<>();
        int[] fails = {1};
        m.f = w -> {
            // The first registration attempt throws once and later attempts succeed, which forces
            // the retry path.
            if (fails[0]-- > 0) throw new RemoteException();
            reg.add(w.listener);
        };
        AnnouncerHub hub = new AnnouncerHub(0, m);
        EventListener a = new EventListener() {}, b = new EventListener() {};
        hub.registerMeasurementListener(a);
        // Registering the same listener again is ignored, so three calls keep two entries.
        hub.registerMeasurementListener(a);
        hub.registerMeasurementListener(b);
        m.executor.shutdown();
        // The retry runs on m.executor, so the test waits for that executor to finish before
        // checking.
        m.executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(2, m.c.size());
        assertEquals(Set.of(a, b), new HashSet<>(reg));
    }

    @Test // b/c report elapsed time since the start; onCancel and onLoaded reach their delegates
    public void hubTimingAndSignals() {
        zzk z = new zzk();
        AnnouncerHub hub = new AnnouncerHub(0, z);
        long t = System.currentTimeMillis() - 250;
        hub.b(7, t);
        hub.c(8, "boom", t);
        // Each entry is "code:ms" or "code:ms:message"; substring(2) strips "7:". Because t is set
        // 250 ms in the past, the elapsed time is at least 250.
        long ms = Long.parseLong(z.E.entries.get(0).substring(2));
        assertTrue(ms >= 250 && ms < 10000);
        assertTrue(z.E.entries.get(1).matches("8:\\d+:boom"));
        boolean[] done = new boolean[2];
        new AnnouncerHub(0, (P_2) () -> done[0] = true).onCancel();
        // onCancel and onLoaded each run the lambda they were given as delegate, and the array
        // confirms that both ran.
        new AnnouncerHub(0, (LoadTask) () -> done[1] = true).onLoaded(new androidx.emoji2.text.p_2());
        assertArrayEquals(new boolean[]{true, true}, done);
    }

    @Test // level must be strictly above the saved threshold (15 by default); no battery broadcast gives threshold < 0
    public void hubBatteryThreshold() {
        AnnouncerHub hub = new AnnouncerHub(ctx);
        SharedPreferences p = (SharedPreferences) hub.preferences;
        // A threshold of -1 passes even before any battery broadcast has been sent.
        p.edit().putInt("battry_precent_key", -1).commit();
        assertTrue(hub.isBatteryAboveThreshold(ctx));
        p.edit().remove("battry_precent_key").commit();
        // With the key removed, the default threshold applies, and with no battery broadcast yet
        // the check fails.
        assertFalse(hub.isBatteryAboveThreshold(ctx));
        for (int lv = 15; lv < 17; lv++) {
            ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", lv));
            // Level 15 fails and 16 passes, so the level must be strictly above the threshold.
            assertEquals(lv > 15, hub.isBatteryAboveThreshold(ctx));
        }
    }

    @Test // the context is wrapped only when a theme overlay is given and not applied yet
    public void themeOverlays() {
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // With no materialThemeOverlay attribute, the same context comes back.
        assertSame(ctx, ThemeOverlays.createThemedContext(ctx, none, 0, 0));
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/PermissionDialogTheme").build();
        Context t = ThemeOverlays.createThemedContext(ctx, set, 0, 0);
        assertEquals(R.style.PermissionDialogTheme, ((ThemeContextWrapper) t).themeResId);
        // A context that already wraps the overlay is returned unchanged rather than wrapped a
        // second time.
        assertSame(t, ThemeOverlays.createThemedContext(t, set, 0, 0));
    }

    @Test // multi-process needs the feature and the statics API, else false or a throw
    public void multiProcessFlags() {
        MultiProcessFlags f = new MultiProcessFlags(2, "MULTI_PROCESS", "MULTI_PROCESS");
        assertFalse(f.isSupported());
        glue("MULTI_PROCESS");
        // MULTI_PROCESS alone makes isSupported throw; it returns true only once
        // MULTI_PROCESS_QUERY is also listed.
        assertThrows(UnsupportedOperationException.class, f::isSupported);
        glue("MULTI_PROCESS", "MULTI_PROCESS_QUERY");
        assertTrue(f.isSupported());
    }

    @Test // the compat helpers pass their values on to the platform
    public void compatHelpers() {
        CallScreeningService.CallResponse.Builder b = newCallResponseBuilder();
        b.setRejectCall(true).setSkipCallLog(true).setSkipNotification(true).setDisallowCall(true).setSilenceCall(true);
        disableRejectCall(b);
        disableSkipCallLog(b);
        disableSkipNotification(b);
        disableDisallowCall(b);
        disableCallSilencing(b);
        CallScreeningService.CallResponse r = b.build();
        // Each disable call clears the flag it names, even though the builder had set all five to
        // true.
        assertFalse(r.getRejectCall() || r.getSkipCallLog() || r.getSkipNotification() || r.getDisallowCall() || r.getSilenceCall());
        PriorityQueue q = newPriorityQueue(createComparator());
        q.addAll(Map.of("b", 1, "a", 2, "c", 0).entrySet());
        assertEquals("a", ((Map.Entry) q.poll()).getKey());
        Spliterator s = createSpliterator(new collection.ObjectCollection("x", "y"));
        // The spliterator reports SIZED and SUBSIZED on top of the fixed bits.
        assertEquals(1296 | Spliterator.SIZED | Spliterator.SUBSIZED, s.characteristics());
        assertFalse(localeListEquals(null, LocaleList.getEmptyLocaleList()));
        RenderNode n = createMainLayer();
        setLayerPosition(n, 1, 2, 11, 12);
        setLayerSize(n, 5, 6);
        setLayerAlpha(n, .5f);
        enableOverlappingRendering(n);
        // The later size call leaves left at 0 and width at 5, so the earlier position does not
        // survive.
        assertEquals(0, n.getLeft());
        assertEquals(5, n.getWidth());
        assertEquals(.5f, n.getAlpha(), 0);
        assertTrue(n.hasOverlappingRendering());
        NotificationChannel ch = SystemCompat.createNotificationChannel("id", "n");
        // Importance 2 is NotificationManager.IMPORTANCE_LOW.
        assertEquals(2, ch.getImportance());
        List<String> got = new ArrayList<>();
        receiver.ReceiverAdapter ra = new receiver.ReceiverAdapter() {
            public void onReceive(Context c, Intent i) { got.add(i.getAction()); }
        };
        SystemCompat.registerReceiverCompat(ctx, ra, new IntentFilter("go"), Context.RECEIVER_EXPORTED);
        SystemCompat.registerReceiverWithPermission(ctx, ra, new IntentFilter("billing"), Context.RECEIVER_EXPORTED);
        ctx.sendBroadcast(new Intent("go"));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the "go" receiver hears this broadcast. The billing registration is checked below
        // through its broadcast permission.
        assertEquals(List.of("go"), got);
        assertTrue(shadowOf((Application) ctx).getRegisteredReceivers().stream().anyMatch(w ->
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST".equals(w.broadcastPermission)));
    }

    @Test // android:onClick by name: found up the context chain; a missing one is named
    public void onClickByName() {
        Host host = new Host(ctx);
        View v = new View(new ContextThemeWrapper(host, 0));
        // Dispatch walks up from the ContextThemeWrapper to its base Host, where tap(View) is
        // defined.
        new DialogOrClickDispatcher(v, "tap").onClick(v);
        assertSame(v, host.got);
        v.setId(R.id.get_started_btn);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new DialogOrClickDispatcher(v, "nope").onClick(v));
        // The error message names the view's id by its resource entry name.
        assertEquals("Could not find method nope(View) in a parent or ancestor Context for android:onClick attribute defined on view class android.view.View with id 'get_started_btn'", e.getMessage());
    }

    @Test // kind 3 applies the spinner pick then tells its listener; kind 4 forwards the adapter's id and closes
    public void popupItemClicks() {
        ArrayAdapter<String> ad = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, List.of("a", "b"));
        List<Object> got = new ArrayList<>();
        AdapterView.OnItemClickListener rec = (p, v, pos, id) -> got.addAll(List.of(p, pos, id));
        SpinnerPopup sp = new SpinnerPopup();
        sp.adapter = ad;
        sp.listener = rec;
        sp.popup = new AlertPopupHelper();
        sp.popup.dialog = new AlertDialog.Builder(ctx).create();
        sp.popup.listView = new ListView(ctx);
        sp.popup.dialog.show();
        new SpeechSettingsItemClickListener(3, sp).onItemClick(null, new View(ctx), 1, 9);
        // Kind 3 applies the pick at position 1 ("b") to the spinner, closes the dialog, and then
        // calls the listener with the popup's list view.
        assertEquals("b", sp.selection);
        assertFalse(sp.popup.dialog.isShowing());
        new SpeechSettingsItemClickListener(3, sp).onItemClick(null, null, -1, 9);
        assertNull(sp.selection);
        // Position -1 clears the selection and passes Long.MIN_VALUE, AdapterView's invalid row
        // id, instead of 9.
        assertEquals(List.of(sp.popup.listView, 1, 9L, sp.popup.listView, -1, Long.MIN_VALUE), got);
        got.clear();
        DropdownPopup dp = new DropdownPopup();
        dp.adapter = ad;
        dp.listView = new ListView(ctx);
        dp.listView.setAdapter(ad);
        dp.listView.setOnItemClickListener(rec);
        new SpeechSettingsItemClickListener(4, dp).onItemClick(null, null, 1, 99);
        // Kind 4 passes the adapter's own item id, which is 1 for position 1, rather than the 99
        // it was given.
        assertEquals(List.of(dp.listView, 1, 1L), got);
    }

    @Test // a dialog fragment hears the dismiss only while it has a dialog; a pager moves to the picked tab
    public void dismissAndTabKinds() {
        Dialog d = new Dialog(ctx);
        DialogInterface[] got = {null};
        androidx.fragment.app.DialogFragment f = new androidx.fragment.app.DialogFragment() {
            public View onCreateView(LayoutInflater i, ViewGroup p) { return null; }
            public void onDismiss(DialogInterface x) { got[0] = x; }
        };
        new DialogDismissTarget(1, f).onDismiss(d);
        // Without a dialog on the fragment, the dismiss is not forwarded.
        assertNull(got[0]);
        f.dialog = d;
        new DialogDismissTarget(1, f).onDismiss(d);
        assertSame(d, got[0]);
        ViewPager vp = new ViewPager(ctx, null);
        for (int i = 0; i < 3; i++) vp.addView(new View(ctx));
        new TabSelectedListener(vp, 1).onTabSelected(new TabEvent(2));
        // The pager moves to the position carried by the TabEvent.
        assertEquals(2, vp.getCurrentItem());
    }
}

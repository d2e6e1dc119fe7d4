/*
 * Checks the activity-result plumbing in app.result and the storage helpers in app.storage without
 * opening any screen. A hand-built ActivityResultRegistry records each accepted launch's request
 * code and input, and it rejects a null input, so the launcher tests can watch both success and
 * failure. The observer and launcher tests share that registry and a contract that prints as "C".
 * Parcelable results are checked by a write-then-read round trip. Storage continuations are
 * checked by calling invokeSuspend directly with stub owners.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;

import app.result.*;
import app.storage.*;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 23 and 24: result parcels, observer and launchers; storage paths and continuations.
@RunWith(RobolectricTestRunner.class)
public class ResultAndStorageTest {
    /**
     * A flat list of request code, then input, for every launch the registry accepts, compared
     * against List.of(code, input).
     */
    final List<Object> launched = new ArrayList<>();
    final ActivityResultRegistry reg = new ActivityResultRegistry() {
        public void onLaunch(int code, ActivityResultContract c, Parcelable in) {
            // Throwing here makes a launch fail after its key has been recorded. The launcher test
            // relies on this to check that the key is removed again.
            if (in == null) throw new IllegalArgumentException();
            launched.addAll(List.of(code, in));
        }
    };
    final ActivityResultContract contract = new ActivityResultContract() {
        // The contract's printed name, which appears in the launcher's error for an unregistered
        // key.
        public String toString() { return "C"; }
    };

    /**
     * Writes the parcelable, rewinds to position 0 and rebuilds it through the given creator.
     * Without the rewind, the creator would read from the end of the written data.
     */
    static <T> T trip(Parcelable p, Parcelable.Creator<T> c) {
        Parcel x = Parcel.obtain();
        p.writeToParcel(x, 0);
        x.setDataPosition(0);
        return c.createFromParcel(x);
    }

    @Test // parcels read back what they wrote, a null intent included; codes print by name
    public void resultParcels() {
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, which toString prints by name. Any
        // other code, such as 7, prints as its number.
        ActivityResult r = trip(new ActivityResult(-1, new Intent("x").putExtra("k", 3)), ActivityResult.CREATOR);
        assertEquals(3, r.data.getIntExtra("k", 0));
        assertNull(trip(new ActivityResult(0, null), ActivityResult.CREATOR).data);
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", new ActivityResult(-1, null).toString());
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(0, null).toString());
        assertEquals("ActivityResult{resultCode=7, data=null}", new ActivityResult(7, null).toString());
    }

    @Test // start registers and hands over queued results once; stop unregisters the callback; destroy the key
    public void lifecycleObserver() {
        List<Object> got = new ArrayList<>();
        ActivityResultLifecycleObserver o = new ActivityResultLifecycleObserver(reg, "k", got::add, contract);
        // Queues both a parsed result and a raw ActivityResult under "k" before start. The
        // callback must then receive the parsed one first and the raw one second.
        reg.parsedPendingResults.put("k", "queued");
        reg.pendingResults.putParcelable("k", new ActivityResult(5, null));
        o.onStateChanged(null, Lifecycle.Event.ON_START);
        // A second ON_START must not deliver the queued results again, so got still holds exactly
        // two items.
        o.onStateChanged(null, Lifecycle.Event.ON_START);
        assertSame(contract, ((CallbackRecord) reg.keyToCallback.get("k")).contract);
        assertEquals("queued", got.get(0));
        assertEquals(5, ((ActivityResult) got.get(1)).resultCode);
        assertEquals(2, got.size());
        // Stop removes the callback record but keeps the key's request code, which destroy removes
        // later.
        o.onStateChanged(null, Lifecycle.Event.ON_STOP);
        assertTrue(reg.keyToCallback.isEmpty());
        reg.keyToRequestCode.put("k", 70000);
        o.onStateChanged(null, Lifecycle.Event.ON_DESTROY);
        assertTrue(reg.keyToRequestCode.isEmpty());
    }

    @Test // an unregistered key is refused; a registered one is recorded then launched, and unrecorded if launching fails
    public void launcher() {
        RegisteredActivityResultLauncher l = new RegisteredActivityResultLauncher(reg, "k", contract);
        // With no request code stored for "k", launch is refused. The message names the contract
        // through its toString and names the input.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> l.launch("in"));
        assertEquals("Attempting to launch an unregistered ActivityResultLauncher with contract C and input in. You must ensure the ActivityResultLauncher is registered before calling launch().", e.getMessage());
        reg.keyToRequestCode.put("k", 70000);
        Bundle in = new Bundle();
        // A Bundle is Parcelable, so it reaches onLaunch together with the stored code 70000, and
        // the key is added to launchedKeys.
        l.launch(in);
        assertEquals(List.of(70000, in), launched);
        assertEquals(List.of("k"), reg.launchedKeys);
        reg.launchedKeys.clear();
        // A null input reaches onLaunch and throws there, and a String input fails the cast to
        // Parcelable. In both cases launchedKeys ends up empty again.
        assertThrows(IllegalArgumentException.class, () -> l.launch(null));
        assertThrows(ClassCastException.class, () -> l.launch("s"));
        assertTrue(reg.launchedKeys.isEmpty());
        // Codes from the default generator are always at least 65536.
        assertTrue((Integer) RequestCodeGenerator.DEFAULT.invoke() >= 65536);
    }

    @Test // the produced path is normalized and must be absolute; kind 1 frees it; the path factory normalizes
    public void storagePaths() {
        // The ".." step is resolved, so "/data/x/../store.pb" becomes "/data/store.pb".
        FileStorage fs = new FileStorage(new P4.j_2(), new R0.f(new File("/data/x/../store.pb")));
        assertEquals("/data/store.pb", fs.coordinator.getValue().toString());
        FileStorage rel = new FileStorage(new P4.j_2(), new R0.f(new File("rel/store.pb")));
        // A relative path fails when the coordinator's value is first read, not when the
        // FileStorage is constructed.
        String m = assertThrows(IllegalStateException.class, rel.coordinator::getValue).getMessage();
        assertTrue(m.startsWith("OkioStorage requires absolute paths") && m.endsWith("instead got rel/store.pb"));
        // A StorageTask of kind 1 removes the path from the static activePaths set and returns
        // Unit.
        FileStorage.activePaths.add("/data/store.pb");
        assertSame(kotlin.Unit.INSTANCE, new StorageTask(fs, 1).invoke());
        assertTrue(FileStorage.activePaths.isEmpty());
        // The default factory turns "/a/./b" into "/a/b" and throws NullPointerException when its
        // second argument is null.
        P4.o_2 p = P4.n_2.a("/a/./b", false);
        assertEquals("/a/b", ((X.X_2) StoragePathFactory.DEFAULT_FACTORY.invoke(p, new P4.j_2())).filePath);
        assertThrows(NullPointerException.class, () -> StoragePathFactory.DEFAULT_FACTORY.invoke(p, null));
    }

    @Test // each continuation keeps the result, marks resumption and calls its owner again with itself
    public void storageContinuations() {
        // Each stub hands back the continuation when its first argument is null. So a continuation
        // that calls its owner with null gets itself back from invokeSuspend.
        StorageOps ops = new StorageOps() {
            public Object read(Object a, kotlin.coroutines.Continuation c) { return a == null ? c : a; }
            public Object write(Object a, kotlin.coroutines.Continuation c) { return a == null ? c : a; }
        };
        ReadContinuation rc = new ReadContinuation(ops, null);
        // invokeSuspend keeps the result and sets the sign bit on label, so a label of 2 becomes
        // Integer.MIN_VALUE | 2.
        rc.label = 2;
        assertSame(rc, rc.invokeSuspend("r"));
        assertEquals(Integer.MIN_VALUE | 2, rc.label);
        assertEquals("r", rc.result);
        WriteContinuation wc = new WriteContinuation(ops, null);
        assertSame(wc, wc.invokeSuspend("w"));
        assertEquals("w", wc.data);
        // These lambdas follow the same rule as the stubs: return the argument, or the
        // continuation when the argument is null.
        StorageContinuation sc = new StorageContinuation(c -> c, null);
        assertSame(sc, sc.invokeSuspend("v"));
        assertEquals("v", sc.value);
        ClearContinuation cc = new ClearContinuation((a, c) -> a == null ? c : a, null);
        assertSame(cc, cc.invokeSuspend("c"));
    }
}

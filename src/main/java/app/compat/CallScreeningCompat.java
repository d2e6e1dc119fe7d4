/*
 * Static helpers that wrap single platform or library calls. They build a
 * CallScreeningService.CallResponse builder and clear its reject, skip-log, skip-notification and
 * disallow flags. They also build a key-extracting comparator and a priority queue ordered by it,
 * make a spliterator over a collection, compare a LocaleList, and forward a finished response
 * through the screening service.
 */
package app.compat;

import android.os.LocaleList;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import collection.ObjectCollection;

import com.TorneTro.CallerID.AutoReadSMS.SMSandCallServices.CallScreeningApiService;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;

import keys.SortKeys;

import ordering.ComparatorHolder;

public abstract class CallScreeningCompat {
    public static CallScreeningService.CallResponse.Builder newCallResponseBuilder() { return new CallScreeningService.CallResponse.Builder(); }

    public static void disableRejectCall(CallScreeningService.CallResponse.Builder b) { b.setRejectCall(false); }

    public static void disableSkipCallLog(CallScreeningService.CallResponse.Builder b) { b.setSkipCallLog(false); }

    public static void disableSkipNotification(CallScreeningService.CallResponse.Builder b) { b.setSkipNotification(false); }

    public static void disableDisallowCall(CallScreeningService.CallResponse.Builder b) { b.setDisallowCall(false); }

    /**
     * Elements are ordered by the key SortKeys.keyExtractor pulls out of each one, and those keys
     * are compared with ComparatorHolder.comparator rather than by natural ordering.
     */
    public static Comparator createComparator() { return Comparator.comparing(SortKeys.keyExtractor, ComparatorHolder.comparator); }

    public static PriorityQueue newPriorityQueue(Comparator comparator) { return new PriorityQueue(comparator); }

    /**
     * The second argument to Spliterators.spliterator is the characteristics bit set reported for
     * the collection's elements.
     */
    public static Spliterator createSpliterator(ObjectCollection c) { return Spliterators.spliterator(c, 1296); }

    /**
     * equals is invoked on b, so b must be non-null while a may be null, which simply yields
     * false.
     */
    public static boolean localeListEquals(Object a, LocaleList b) { return b.equals(a); }

    public static void noop() {}

    /**
     * Hands the finished response for this call to the screening service, which passes it on to
     * the platform.
     */
    public static void respondToCall(CallScreeningApiService apiService, Call.Details details, CallScreeningService.CallResponse response) {
        apiService.respondToCall(details, response);
    }
}

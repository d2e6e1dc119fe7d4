/*
 * Detects a shake from sensor events by keeping a time-ordered linked window of samples, each
 * marked as shaking or not. When a long enough window is mostly shaking, it calls onShake on the
 * owning service. Head, tail, size and the shaking count are updated together on every event.
 * Dropped samples go onto a free list kept in the window's pool and are reused before any new
 * sample is allocated. Each event trims old samples, appends the new one, then tests the window
 * and empties it after a shake.
 */
package app.compat;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import queue.ShakeWindow;

import shake.ShakeCallback;
import shake.ShakeSample;

import task.ActionTask;

public final class ShakeDetector implements SensorEventListener {
    public Sensor sensor;
    public final ShakeWindow window;
    public final Service service;

    public ShakeDetector(ShakeCallback callback) {
        ShakeWindow w = new ShakeWindow();
        w.pool = new ActionTask(15, false);
        window = w;
        // The callback is stored as a Service and cast back to ShakeCallback on a shake, so it
        // must be both or the cast throws here.
        service = (Service) callback;
    }

    @Override
    public void onAccuracyChanged(Sensor s, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent e) {
        float x = e.values[0], y = e.values[1], z = e.values[2];
        // A squared acceleration above 169 (13 m/s²) counts as a shaking sample
        boolean shaking = x * x + y * y + z * z > 169.0;
        // SensorEvent timestamps are in nanoseconds, which is why the ages below are 500_000_000
        // and 250_000_000.
        long ts = e.timestamp;
        long maxAge = 500_000_000L;
        long cutoff = ts - maxAge;
        // Samples older than half a second are recycled once at least four are queued
        while (window.size >= 4 && window.head != null && cutoff - window.head.timestamp > 0) {
            // count tracks only shaking samples in the window, so it drops only when the removed
            // sample was shaking.
            if (window.head.shaking) window.count--;
            window.size--;
            ShakeSample removed = window.head;
            window.head = removed.next;
            if (window.head == null) window.tail = null;
            // The removed sample is pushed onto the free list instead of being discarded.
            removed.next = window.pool.freeHead;
            window.pool.freeHead = removed;
        }
        // A free sample is reused when one exists; a new one is allocated only when the list is
        // empty.
        ShakeSample s = window.pool.freeHead;
        if (s == null) s = new ShakeSample();
        else window.pool.freeHead = s.next;
        s.timestamp = ts;
        s.shaking = shaking;
        s.next = null;
        // The new sample is appended at the tail, so head always holds the oldest timestamp that
        // the age checks rely on.
        if (window.tail != null) window.tail.next = s;
        window.tail = s;
        if (window.head == null) window.head = s;
        window.size++;
        if (shaking) window.count++;
        // With 8 samples the threshold is 4 + 2 = 6 shaking samples; with 5 it is 2 + 1 = 3.
        long nsMin = 250_000_000L;
        // A shake needs a window of at least 250 ms in which three quarters of the samples are shaking
        if (window.head != null && ts - window.head.timestamp >= nsMin
            && window.count >= (window.size >> 1) + (window.size >> 2)) {
            // Every sample goes back to the free list and the counters are zeroed, so the next
            // shake must build a new 250 ms window from scratch.
            while (window.head != null) {
                ShakeSample reused = window.head;
                window.head = reused.next;
                reused.next = window.pool.freeHead;
                window.pool.freeHead = reused;
            }
            window.tail = null;
            window.size = 0;
            window.count = 0;
            ((ShakeCallback) service).onShake();
        }
    }
}

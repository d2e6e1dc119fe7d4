// Stand-in for a cancellation signal's listener.
package app.signal;

public interface CancelListener {
    void onCancel();
}

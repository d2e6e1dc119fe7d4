// Stand-in for Play Billing's client state listener (app.billing.BillingStateListener).
package app.billing;

public interface BillingStateListener {
    void onSetupFinished(SetupResult setupResult);

    void onServiceDisconnected();
}

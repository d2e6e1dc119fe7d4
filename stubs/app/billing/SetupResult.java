// Stand-in for Play Billing's set-up result (app.billing.SetupResult): 0 is OK.
package app.billing;

public final class SetupResult {
    public final int responseCode;

    public SetupResult(int responseCode) {
        this.responseCode = responseCode;
    }
}

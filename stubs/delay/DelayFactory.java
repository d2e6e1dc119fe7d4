// Stand-in for the ad SDK start-up delay source (delay.DelayFactory): a kinded setting of the start-up builder.
package delay;

public final class DelayFactory {
    public DelayFactory(int kind) {
    }
}

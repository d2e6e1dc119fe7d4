/*
 * Supplies random request codes through a Kotlin no-argument function, with one shared DEFAULT
 * instance.
 */
package app.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import random.RandomSource;

public final class RequestCodeGenerator extends Lambda implements Function0 {
    public static final RequestCodeGenerator DEFAULT = new RequestCodeGenerator(0);

    public RequestCodeGenerator(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // nextInt gives 0 to 2147418111, and adding 65536 yields 65536 to 2147483647, so codes
        // never fall below 65536 and the sum never overflows.
        return Integer.valueOf(RandomSource.platform.getRandom().nextInt(2147418112) + 65536);
    }
}

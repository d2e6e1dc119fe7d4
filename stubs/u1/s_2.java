// Stand-in for Play Billing's params check (u1.s_2): every product params entry must be present.
package u1;

import java.util.Objects;
import java.util.function.Consumer;

public final class s_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        Objects.requireNonNull(params, "ProductDetailsParams cannot be null.");
    }
}

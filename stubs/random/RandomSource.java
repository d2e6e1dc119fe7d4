// Stand-in for Kotlin's platform random implementation: the default random generator of this thread.
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource {
    public static final RandomSource platform = new RandomSource();

    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}

/*
 * Returns the calling thread's ThreadLocalRandom, so each thread uses its own generator.
 */
package random.util;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends random.RandomSource {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}

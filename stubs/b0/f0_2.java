// Stand-in for the R8-renamed kotlinx.coroutines.BuildersKt (launch with default arguments).
package b0;

import bb.p_2;

import java.util.concurrent.Executor;

import lb.c0_2;

public final class f0_2 {
    /** Runs block.Y(scope, null) on the dispatcher. The two ints are the start mode and the defaults mask. */
    public static void i(c0_2 scope, Executor dispatcher, int start, p_2 block, int mask) {
        dispatcher.execute(() -> block.Y(scope, null));
    }
}

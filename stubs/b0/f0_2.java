// Stand-in for the R8-renamed kotlinx.coroutines.BuildersKt (launch with default arguments).
package b0;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

import lb.c0_2;

public final class f0_2 {
    /** Runs block.invoke(scope, null) on the dispatcher. The two ints are the start mode and the defaults mask. */
    public static void i(c0_2 scope, Executor dispatcher, int start, Function2 block, int mask) {
        dispatcher.execute(() -> block.invoke(scope, null));
    }
}

// Stand-in for the R8-renamed kotlin.ResultKt; hands on to kotlin-stdlib.
package c2;

import kotlin.ResultKt;

public final class k_2 {
    public static void j(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

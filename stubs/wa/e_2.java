// Stand-in for the R8-renamed kotlin.coroutines.jvm.internal.DebugMetadata.
package wa;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}

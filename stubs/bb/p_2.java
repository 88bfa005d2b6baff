// Stand-in for the R8-renamed kotlin.jvm.functions.Function2.
package bb;

public interface p_2 {
    Object Y(Object first, Object second);
}

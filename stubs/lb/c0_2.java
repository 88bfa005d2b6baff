// Stand-in for the R8-renamed kotlinx.coroutines.CoroutineScope.
package lb;

public interface c0_2 {
}

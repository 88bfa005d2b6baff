// Stand-in for the R8-renamed kotlin.coroutines.Continuation.
package ua;

public interface d_2<T> {
}

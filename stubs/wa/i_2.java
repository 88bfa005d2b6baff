// Stand-in for the R8-renamed kotlin.coroutines.jvm.internal.SuspendLambda.
package wa;

import qa.m_2;
import ua.d_2;

public abstract class i_2 implements d_2<Object> {
    /** arity: the lambda's parameter count; completion: the continuation to resume when done. */
    public i_2(int arity, d_2<Object> completion) {
    }

    /** create: a new instance of this lambda for the given receiver and continuation. */
    public abstract d_2<m_2> g(Object receiver, d_2<?> continuation);

    /** invokeSuspend: runs the body with the result of the last suspension. */
    public abstract Object j(Object result);
}

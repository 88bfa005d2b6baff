// Stand-in for the R8-renamed kotlin.Unit.
package qa;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}

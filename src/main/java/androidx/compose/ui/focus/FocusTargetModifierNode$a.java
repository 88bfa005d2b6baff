/*
 * Computes this focus target's properties by calling D() on the given node and stores the result
 * in the holder's field a, where the caller reads it after the callback returns.
 */
package androidx.compose.ui.focus;

import cb.k_2;
import cb.v_2;

import r0.m_2;
import r0.n;

public final class FocusTargetModifierNode$a extends k_2 implements bb.a_2 {
    public final v_2<m_2> val$b;
    public final FocusTargetModifierNode val$c;

    public FocusTargetModifierNode$a(v_2<m_2> ref, FocusTargetModifierNode focusTargetModifierNode) {
        super(0);
        this.val$b = ref;
        this.val$c = focusTargetModifierNode;
    }

    @Override
    public final Object w() {
        n focusProperties = this.val$c.D();
        this.val$b.a = focusProperties;
        return qa.m_2.a;
    }
}

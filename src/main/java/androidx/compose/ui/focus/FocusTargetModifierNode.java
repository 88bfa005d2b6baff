/*
 * Tracks the focus state of one node and walks the nodes reached from it through d links and p()
 * layout hops, filtering each node by bits in its b_4 mask. D() gathers properties from bit-2048
 * nodes and stops at a bit-1024 node, E() re-checks those properties while focused, F() hands
 * bit-4096 nodes to the focus owner, and x() resolves a modifier-local value through bit-32 nodes.
 * r() runs E() and notifies only on a state change, and C() releases focus or schedules updates
 * according to the current state.
 */
package androidx.compose.ui.focus;

import cb.j_2;
import cb.v_2;

import f1.a0_2;
import f1.i_2;
import f1.k0_2;
import f1.m0_2;
import f1.t0_2;
import f1.u0_2;

import o0.f_2;

import r0.e_2;
import r0.m_2;
import r0.n;
import r0.o_2;
import r0.w_2;

public final class FocusTargetModifierNode extends f_2.c_2 implements t0_2, e1.f_2 {
    /**
     * Current focus state; starts Inactive, and C() reads it to choose its action, resetting
     * ActiveParent to Inactive.
     */
    public w_2 k = w_2.Inactive;

    /**
     * One shared element instance creates this node; the constructor is private and equality is
     * identity, so every use compares equal only through the singleton a.
     */
    public static final class FocusTargetModifierElement extends k0_2 {
        public static final FocusTargetModifierElement a = new FocusTargetModifierElement();

        @Override
        public final f_2.c_2 a() {
            return new FocusTargetModifierNode();
        }

        @Override
        public final boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public final int hashCode() {
            // A fixed hash agrees with identity equality, since only one instance can exist.
            return 1739042953;
        }

        @Override
        public final f_2.c_2 b(f_2.c_2 c_) {
            // Reuses the existing node unchanged; the cast throws if it is a different node type.
            FocusTargetModifierNode focusTargetModifierNode = (FocusTargetModifierNode) c_;
            j_2.f(focusTargetModifierNode, "node");
            return focusTargetModifierNode;
        }

        private FocusTargetModifierElement() {
        }
    }

    // Walks up the ancestors collecting focus properties until the next focus target is reached.
    public final n D() {
        n focusPropertiesImpl = new n();
        f_2.c_2 node = this.a;
        // Throws unless this node's j flag is set, before any walking starts.
        if (!node.j) {
            throw new IllegalStateException("Check failed.".toString());
        }
        f_2.c_2 node2 = node.d;
        a0_2 layoutNode = i_2.e(this);
        while (layoutNode != null) {
            m0_2 nodeChain = layoutNode.z;
            // 3072 is 1024 plus 2048; when nodeChain.e.c_4 shares neither bit, the whole layout
            // node is skipped without visiting its nodes.
            if ((nodeChain.e.c_4 & 3072) != 0) {
                while (node2 != null) {
                    int kindSet = node2.b_4;
                    if ((kindSet & 3072) != 0) {
                        // A node with bit 1024 ends the walk, and the properties gathered so far
                        // are returned without that node adding to them; a kindSet of 3072 also
                        // returns here.
                        if ((kindSet & 1024) != 0) {
                            return focusPropertiesImpl;
                        }
                        if (!(node2 instanceof o_2)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((o_2) node2).f(focusPropertiesImpl);
                    }
                    node2 = node2.d;
                }
            }
            layoutNode = layoutNode.p();
            // Moves to the next layout node from p() and restarts from its chain's d; once p()
            // returns null the walk ends with the accumulated properties.
            node2 = (layoutNode == null || (nodeChain = layoutNode.z) == null) ? null : nodeChain.d;
        }
        return focusPropertiesImpl;
    }

    @Override
    public final void C() {
        w_2 focusState = this.k;
        // Active or Captured: asks the focus owner to run l(true) and leaves k unchanged here.
        if (focusState == w_2.Active || focusState == w_2.Captured) {
            i_2.f(this).getFocusOwner().l(true);
        } else if (focusState == w_2.ActiveParent) {
            F();
            this.k = w_2.Inactive;
        } else if (focusState == w_2.Inactive) {
            F();
        }
    }

    @Override
    public final void r() {
        w_2 focusState = this.k;
        // Remembers the old state so that the final notification call runs only when k differs
        // after E() returns, e.g. Active before and Inactive after.
        E();
        if (j_2.a(focusState, this.k)) {
            return;
        }
        r0.f_2.b(this);
    }

    @Override
    public final androidx.activity.result.c_2 o() {
        return e1.b_2.a;
    }

    // Re-reads the focus properties while focused and drops focus if the node can no longer be focused.
    public final void E() {
        w_2 focusState = this.k;
        // States other than Active and Captured return without reading properties.
        if (!(focusState == w_2.Active || focusState == w_2.Captured)) {
            return;
        }
        v_2 ref = new v_2<>();
        // The callback fills ref.a; the value is read right after u0_2.a returns, and if it is
        // still null, j_2.m is called and null is thrown.
        u0_2.a(this, new FocusTargetModifierNode$a(ref, this));
        Object focusProperties = ref.a;
        if (focusProperties == null) {
            j_2.m("focusProperties");
            throw null;
        } else if (((m_2) focusProperties).a()) {
        } else {
            i_2.f(this).getFocusOwner().l(true);
        }
    }

    @Override
    public final Object x(e1.i_2 modifierLocal) {
        j_2.f(modifierLocal, "<this>");
        f_2.c_2 node = this.a;
        // Two checks of the same flag, the first throwing IllegalArgumentException; when j is
        // false the second is never reached.
        if (!node.j) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!node.j) {
            throw new IllegalStateException("Check failed.".toString());
        }
        f_2.c_2 node2 = node.d;
        a0_2 layoutNode = i_2.e(this);
        while (true) {
            if (layoutNode != null) {
                m0_2 nodeChain = layoutNode.z;
                // Only bit-32 layout nodes are searched; the first e1.f_2 node whose o() reports
                // b(key) true supplies the value through c(key), so providers earlier in the walk
                // win.
                if ((nodeChain.e.c_4 & 32) != 0) {
                    while (node2 != null) {
                        if ((32 & node2.b_4) != 0) {
                            if (node2 instanceof e1.f_2) {
                                e1.f_2 modifierLocalNode = (e1.f_2) node2;
                                if (modifierLocalNode.o().b(modifierLocal)) {
                                    return modifierLocalNode.o().c(modifierLocal);
                                }
                            }
                        }
                        node2 = node2.d;
                    }
                }
                layoutNode = layoutNode.p();
                node2 = (layoutNode == null || (nodeChain = layoutNode.z) == null) ? null : nodeChain.d;
            } else {
                // With no provider found by the time p() returns null, the default from
                // modifierLocal.a.w() is returned.
                return modifierLocal.a.w();
            }
        }
    }

    // Schedules focus event updates on the ancestors up to the next focus target.
    public final void F() {
        f_2.c_2 node = this.a;
        if (!node.j) {
            throw new IllegalStateException("Check failed.".toString());
        }
        f_2.c_2 node2 = node.d;
        a0_2 layoutNode = i_2.e(this);
        while (layoutNode != null) {
            m0_2 nodeChain = layoutNode.z;
            // 5120 is 1024 plus 4096; unlike D(), a bit-1024 node does not end this walk, it is
            // only skipped, and the loop continues until p() returns null.
            if ((nodeChain.e.c_4 & 5120) != 0) {
                while (node2 != null) {
                    int kindSet = node2.b_4;
                    if ((kindSet & 5120) != 0) {
                        boolean isFocusTarget = (kindSet & 1024) != 0;
                        if (!isFocusTarget) {
                            // Each other matching node must be an e_2, or the check throws; each
                            // one is passed to the focus owner's e, including nodes past any
                            // bit-1024 node.
                            if (!(node2 instanceof e_2)) {
                                throw new IllegalStateException("Check failed.".toString());
                            }
                            i_2.f(this).getFocusOwner().e((e_2) node2);
                        }
                    }
                    node2 = node2.d;
                }
            }
            layoutNode = layoutNode.p();
            node2 = (layoutNode == null || (nodeChain = layoutNode.z) == null) ? null : nodeChain.d;
        }
    }
}

package com.cytarel.deer.blockdrow;

import android.widget.FrameLayout;

import ads.AdManager;

import bb.p_2;

import c2.k_2;

import cb.j_2;

import lb.c0_2;

import qa.m_2;

import ua.d_2;

import unitybinding.ActivityUnityEntranceBinding;

import wa.e_2;
import wa.i_2;

/**
 * Coroutine body for "DismissBanner". It clears and hides the container and tells AdManager to
 * hide the banner.
 */
@e_2(c = "com.cytarel.deer.blockdrow.UnityEntranceActivity$onCreate$2$receiveUnityMsg$2", f = "UnityEntranceActivity.kt", l = {}, m = "invokeSuspend")
public final class DismissBannerAction extends i_2 implements p_2 {
    public final UnityEntranceActivity activity;

    public DismissBannerAction(UnityEntranceActivity unityEntranceActivity, d_2<? super DismissBannerAction> continuation) {
        super(2, (d_2) continuation);
        this.activity = unityEntranceActivity;
    }

    @Override
    public final Object Y(Object obj, Object obj2) {
        return ((DismissBannerAction) (Object) g((c0_2) obj, (d_2) obj2)).j(m_2.a);
    }

    @Override
    public final d_2<m_2> g(Object obj, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new DismissBannerAction(this.activity, (d_2) continuation);
    }

    @Override
    public final Object j(Object obj) {
        k_2.j(obj);
        UnityEntranceActivity unityEntranceActivity = this.activity;
        ActivityUnityEntranceBinding binding = unityEntranceActivity.binding;
        if (binding == null) {
            j_2.m("binding");
            throw null;
        }
        FrameLayout frameLayout = binding.bannerContainer;
        // Views are removed before hideBanner, so the container holds no ad view afterwards.
        frameLayout.removeAllViews();
        AdManager.hideBanner(unityEntranceActivity, "ca-app-pub-0000000000000000/0000000000", 1, null);
        // 4 is View.INVISIBLE. The container keeps its layout space, so the game area does not
        // shift.
        frameLayout.setVisibility(4);
        return m_2.a;
    }
}

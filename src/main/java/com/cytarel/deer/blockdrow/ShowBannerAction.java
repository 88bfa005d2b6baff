package com.cytarel.deer.blockdrow;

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
 * Coroutine body for "ShowBanner". It makes the container visible, then asks AdManager to show the
 * banner.
 */
@e_2(c = "com.cytarel.deer.blockdrow.UnityEntranceActivity$onCreate$2$receiveUnityMsg$1", f = "UnityEntranceActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowBannerAction extends i_2 implements p_2 {
    public final UnityEntranceActivity activity;

    public ShowBannerAction(UnityEntranceActivity unityEntranceActivity, d_2<? super ShowBannerAction> continuation) {
        super(2, (d_2) continuation);
        this.activity = unityEntranceActivity;
    }

    @Override
    public final Object Y(Object obj, Object obj2) {
        return ((ShowBannerAction) (Object) g((c0_2) obj, (d_2) obj2)).j(m_2.a);
    }

    // Every call creates a new instance bound to the same activity, so concurrent runs share no
    // state.
    @Override
    public final d_2<m_2> g(Object obj, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new ShowBannerAction(this.activity, (d_2) continuation);
    }

    @Override
    public final Object j(Object obj) {
        k_2.j(obj);
        UnityEntranceActivity unityEntranceActivity = this.activity;
        // binding is set in onCreate. Running before that throws.
        ActivityUnityEntranceBinding binding = unityEntranceActivity.binding;
        if (binding == null) {
            j_2.m("binding");
            throw null;
        }
        // 0 is View.VISIBLE. It is set before the banner is requested, so the ad is not loaded
        // into a hidden container.
        binding.bannerContainer.setVisibility(0);
        AdManager.showBanner(AdManager.INSTANCE, unityEntranceActivity, "ca-app-pub-0000000000000000/0000000000", null, 8);
        return m_2.a;
    }
}

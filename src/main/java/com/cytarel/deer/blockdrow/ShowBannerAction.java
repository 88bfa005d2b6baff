/*
 * Coroutine body that shows the ad banner in UnityEntranceActivity when the Unity side sends
 * "ShowBanner". It reads the activity's binding, makes the banner container visible and asks
 * AdManager to show the banner there; it pairs with DismissBannerAction, which empties and hides
 * the same container.
 */
package com.cytarel.deer.blockdrow;

import android.view.View;

import ads.AdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import unitybinding.ActivityUnityEntranceBinding;

@DebugMetadata(c = "com.cytarel.deer.blockdrow.UnityEntranceActivity$onCreate$2$receiveUnityMsg$1", f = "UnityEntranceActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowBannerAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Activity whose binding and context are used; create() passes it to each new instance.
    public final UnityEntranceActivity activity;

    public ShowBannerAction(UnityEntranceActivity unityEntranceActivity, Continuation<? super ShowBannerAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = unityEntranceActivity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A fresh instance from create() runs its body immediately; nothing suspends, so Unit is
        // returned directly.
        return ((ShowBannerAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ShowBannerAction(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result passed in is a failure.
        ResultKt.throwOnFailure(result);
        ActivityUnityEntranceBinding binding = this.activity.binding;
        if (binding == null) {
            // Reached only when binding is null, that is, before onCreate has built it.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visible before the banner is requested, so the ad is not loaded into a hidden container.
        binding.bannerContainer.setVisibility(View.VISIBLE);
        AdManager.INSTANCE.showBanner(this.activity, "ca-app-pub-0000000000000000/0000000000");
        return Unit.INSTANCE;
    }
}

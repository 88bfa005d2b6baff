/*
 * Coroutine body that clears and hides the ad banner in UnityEntranceActivity when the Unity side
 * sends "DismissBanner". It reads the activity's binding, empties the banner container, asks
 * AdManager to hide the banner and makes the container invisible, all on the dispatcher it was
 * launched with.
 */
package com.cytarel.deer.blockdrow;

import ads.AdManager;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import unitybinding.ActivityUnityEntranceBinding;

@DebugMetadata(c = "com.cytarel.deer.blockdrow.UnityEntranceActivity$onCreate$2$receiveUnityMsg$2", f = "UnityEntranceActivity.kt", l = {}, m = "invokeSuspend")
public final class DismissBannerAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Activity whose binding and context are used; create() hands it to each new instance.
    public final UnityEntranceActivity activity;

    public DismissBannerAction(UnityEntranceActivity unityEntranceActivity, Continuation<? super DismissBannerAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = unityEntranceActivity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance through create() and runs its body at once; with no
        // suspension points it returns Unit directly.
        return ((DismissBannerAction) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is ignored; only the activity is carried over.
        return (Continuation) new DismissBannerAction(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityUnityEntranceBinding binding = this.activity.binding;
        // Throws if binding is null, which happens when onCreate has not built it.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout bannerContainer = binding.bannerContainer;
        bannerContainer.removeAllViews();
        AdManager.INSTANCE.hideBanner(this.activity, "ca-app-pub-0000000000000000/0000000000");
        // INVISIBLE: the container keeps its layout space, so the game area does not shift.
        bannerContainer.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}

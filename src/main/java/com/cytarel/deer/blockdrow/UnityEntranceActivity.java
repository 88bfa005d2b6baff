package com.cytarel.deer.blockdrow;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cytarel.deer.unity2Andoid.AndroidUnityConnector;
import com.cytarel.deer.unity2Andoid.IUnity2Android;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import starter.UnityPlayerStarter;

import unitybinding.ActivityUnityEntranceBinding;

import utils.AppUtils;

/**
 * Hosts the Unity player in game_container and shows or hides a banner in banner_container when
 * Unity sends "Advert" messages.
 */
public final class UnityEntranceActivity extends AppCompatActivity implements IUnityPlayerLifecycleEvents {
    public ActivityUnityEntranceBinding binding;
    public UnityPlayer unityPlayer;
    private IUnity2Android advertHandler;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Only ACTION_MULTIPLE (2) is injected here. Down and up events reach onKeyDown and
        // onKeyUp through normal dispatch.
        if (keyEvent.getAction() == 2) {
            return getUnityPlayer().injectEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Throws until onCreate has created the player, so no lifecycle callback may use it before
     * then.
     */
    public final UnityPlayer getUnityPlayer() {
        UnityPlayer unityPlayer = this.unityPlayer;
        if (unityPlayer != null) {
            return unityPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mUnityPlayer");
        throw null;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        getUnityPlayer().configurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = getIntent().getStringExtra("unity");
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_unity_entrance, null, false);
        // missingId records which view lookup failed, so the exception names the right resource.
        int missingId = R.id.banner_container;
        FrameLayout bannerContainer = (FrameLayout) AppUtils.findChildViewById(R.id.banner_container, view);
        if (bannerContainer != null) {
            missingId = R.id.game_container;
            FrameLayout gameContainer = (FrameLayout) AppUtils.findChildViewById(R.id.game_container, view);
            if (gameContainer != null) {
                this.binding = new ActivityUnityEntranceBinding((FrameLayout) view, bannerContainer, gameContainer);
                // Stores the "unity" extra back on the intent, even when it is null.
                getIntent().putExtra("unity", string);
                ActivityUnityEntranceBinding activityUnityEntranceBinding2 = this.binding;
                if (activityUnityEntranceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setContentView(activityUnityEntranceBinding2.root);
                ActivityUnityEntranceBinding activityUnityEntranceBinding3 = this.binding;
                if (activityUnityEntranceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = activityUnityEntranceBinding3.bannerContainer;
                // Push the banner below the status bar.
                int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int dimensionPixelOffset = identifier > 0 ? getResources().getDimensionPixelOffset(identifier) : 0;
                frameLayout.setPadding(frameLayout.getPaddingLeft(), dimensionPixelOffset, frameLayout.getPaddingRight(), frameLayout.getPaddingBottom());
                // The player is created, focused and added to the container before the start is
                // posted on the UI thread.
                this.unityPlayer = new UnityPlayer(this, this);
                getUnityPlayer().requestFocus();
                ActivityUnityEntranceBinding activityUnityEntranceBinding4 = this.binding;
                if (activityUnityEntranceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityUnityEntranceBinding4.gameContainer.addView(getUnityPlayer());
                runOnUiThread(new UnityPlayerStarter(this));
                AndroidUnityConnector.INSTANCE.register("Advert", this.advertHandler = new IUnity2Android() {
                    @Override
                    public final void receiveUnityMsg(String str) {
                        Intrinsics.checkNotNullParameter(str, "args");
                        // Only "ShowBanner" and "DismissBanner" are handled. Any other message is
                        // ignored.
                        if (Intrinsics.areEqual(str, "ShowBanner")) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(UnityEntranceActivity.this), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ShowBannerAction(UnityEntranceActivity.this, null));
                        } else if (!Intrinsics.areEqual(str, "DismissBanner")) {
                        } else {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(UnityEntranceActivity.this), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new DismissBannerAction(UnityEntranceActivity.this, null));
                        }
                    }
                });
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        getUnityPlayer().destroy();
        AndroidUnityConnector.INSTANCE.unregister("Advert", this.advertHandler);
        super.onDestroy();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return getUnityPlayer().injectEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        return getUnityPlayer().injectEvent(keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        return getUnityPlayer().injectEvent(keyEvent);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        getUnityPlayer().lowMemory();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        setIntent(intent);
        getUnityPlayer().newIntent(intent);
    }

    /**
     * When a resizable window is allowed, pausing moves to onStop, so the player keeps running
     * while visible in multi-window mode.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MultiWindowSupport.saveMultiWindowMode(this);
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        getUnityPlayer().pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes here when resizing is not allowed, or when the window has just switched into
        // multi-window mode.
        if (!MultiWindowSupport.getAllowResizableWindow(this) || MultiWindowSupport.isMultiWindowModeChangedToTrue(this)) {
            getUnityPlayer().resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            getUnityPlayer().resume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            getUnityPlayer().pause();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return getUnityPlayer().injectEvent(motionEvent);
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // 15 is TRIM_MEMORY_RUNNING_CRITICAL. Lower trim levels are passed to super only.
        if (i == 15) {
            getUnityPlayer().lowMemory();
        }
    }

    @Override
    public final void onUnityPlayerQuitted() {
    }

    /**
     * The task is sent to the back instead of finishing this activity.
     */
    @Override
    public final void onUnityPlayerUnloaded() {
        moveTaskToBack(true);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        getUnityPlayer().windowFocusChanged(z);
    }
}

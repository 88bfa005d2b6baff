/*
 * Hosts the Unity player in a full-screen layout with a banner container on top, and forwards
 * configuration, input, memory, focus and lifecycle events to the player. onCreate must finish
 * first: it builds binding, which the banner coroutines read, and creates the player that
 * getUnityPlayer() returns. It also registers an "Advert" handler with AndroidUnityConnector that
 * launches ShowBannerAction or DismissBannerAction, and onDestroy unregisters that same handler
 * after destroying the player. Pause and resume are routed through MultiWindowSupport, so a
 * resizable window keeps the player running while the activity is paused but still visible.
 */
package com.cytarel.deer.blockdrow;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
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

public final class UnityEntranceActivity extends AppCompatActivity implements IUnityPlayerLifecycleEvents {
    /**
     * Set once in onCreate; ShowBannerAction and DismissBannerAction read it and throw while it is
     * null.
     */
    public ActivityUnityEntranceBinding binding;
    public UnityPlayer unityPlayer;
    /**
     * Kept so onDestroy can unregister the same handler instance that was registered.
     */
    private IUnity2Android advertHandler;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Only ACTION_MULTIPLE is injected here. Down and up events reach onKeyDown and onKeyUp
        // through normal dispatch.
        if (keyEvent.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return getUnityPlayer().injectEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Throws when called before onCreate assigns the player, so every forwarding method depends on
     * onCreate having completed.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before inflation and written back unchanged once both containers are found.
        String unityExtra = getIntent().getStringExtra("unity");
        View view = getLayoutInflater().inflate(R.layout.activity_unity_entrance, null, false);
        // Holds the id to report on failure: if banner_container is missing the message names it,
        // and if it is found but game_container is missing the message names game_container.
        int missingId = R.id.banner_container;
        FrameLayout bannerContainer = (FrameLayout) AppUtils.findChildViewById(R.id.banner_container, view);
        if (bannerContainer != null) {
            missingId = R.id.game_container;
            FrameLayout gameContainer = (FrameLayout) AppUtils.findChildViewById(R.id.game_container, view);
            if (gameContainer != null) {
                this.binding = new ActivityUnityEntranceBinding((FrameLayout) view, bannerContainer, gameContainer);
                getIntent().putExtra("unity", unityExtra);
                setContentView(this.binding.root);
                // Push the banner below the status bar.
                int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // When the platform dimension is not found, getIdentifier returns 0 and the top
                // padding becomes 0; only the top padding is replaced and the other sides are
                // kept.
                int statusBarHeight = statusBarHeightId > 0 ? getResources().getDimensionPixelOffset(statusBarHeightId) : 0;
                bannerContainer.setPadding(bannerContainer.getPaddingLeft(), statusBarHeight, bannerContainer.getPaddingRight(), bannerContainer.getPaddingBottom());
                // This activity is both the context and the lifecycle listener, so Unity's unload
                // and quit callbacks arrive in the methods below.
                this.unityPlayer = new UnityPlayer(this, this);
                getUnityPlayer().requestFocus();
                gameContainer.addView(getUnityPlayer());
                // Called on the UI thread from onCreate, so runOnUiThread runs the starter
                // immediately rather than posting it.
                runOnUiThread(new UnityPlayerStarter(this));
                // Unknown messages are ignored; each known one launches its action on the main
                // dispatcher in the activity's lifecycle scope, so the view work runs on the main
                // thread and is cancelled with that scope when the activity is destroyed.
                AndroidUnityConnector.INSTANCE.register("Advert", this.advertHandler = new IUnity2Android() {
                    @Override
                    public final void receiveUnityMsg(String args) {
                        Intrinsics.checkNotNullParameter(args, "args");
                        if (Intrinsics.areEqual(args, "ShowBanner")) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(UnityEntranceActivity.this), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ShowBannerAction(UnityEntranceActivity.this, null));
                        } else if (Intrinsics.areEqual(args, "DismissBanner")) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(UnityEntranceActivity.this), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new DismissBannerAction(UnityEntranceActivity.this, null));
                        }
                    }
                });
                return;
            }
        }
        // Reached only when either container lookup returned null; missingId says which one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The player is destroyed before the handler is unregistered, and super runs last.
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
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        return getUnityPlayer().injectEvent(keyEvent);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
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

    @Override
    public final void onPause() {
        super.onPause();
        MultiWindowSupport.saveMultiWindowMode(this);
        // With a resizable window the pause is left to onStop, so the player keeps running while
        // the activity is paused but visible; otherwise it pauses here.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        getUnityPlayer().pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes here when the window is not resizable; when it is resizable, only if
        // multi-window mode has just changed to true, since onStart handles the normal resume.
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
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Other trim levels are passed to super only.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            getUnityPlayer().lowMemory();
        }
    }

    @Override
    public final void onUnityPlayerQuitted() {
    }

    @Override
    public final void onUnityPlayerUnloaded() {
        // On unload the task is sent to the background instead of finishing the activity, so this
        // activity instance is kept.
        moveTaskToBack(true);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getUnityPlayer().windowFocusChanged(hasFocus);
    }
}

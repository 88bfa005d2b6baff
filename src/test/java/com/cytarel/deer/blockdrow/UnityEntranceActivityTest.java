/*
 * Checks how UnityEntranceActivity hosts a UnityPlayer and forwards lifecycle, input and system
 * events to it, reading the fields the player records. Each test gets a fresh activity that is
 * already resumed. The player is fetched once, when the test is built, so the assertions hold only
 * while getUnityPlayer keeps returning that same instance.
 */
package com.cytarel.deer.blockdrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityEntranceActivityTest {
    /**
     * Robolectric's setup runs create, start, postCreate, resume and visible in that order.
     */
    private final ActivityController<UnityEntranceActivity> controller =
            Robolectric.buildActivity(UnityEntranceActivity.class).setup();
    private final UnityEntranceActivity activity = controller.get();
    private final UnityPlayer player = activity.getUnityPlayer();

    @Test
    public void launchHostsAndStartsThePlayerBelowAPaddedBanner() {
        // Idling runs the UnityPlayerStarter that onCreate posted; a startCount of 1 shows that
        // start ran exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout gameContainer = activity.findViewById(R.id.game_container);
        assertSame(player, gameContainer.getChildAt(0));
        assertTrue(player.isFocused());
        assertEquals(1, player.startCount);
        assertTrue(player.running);

        // getIdentifier gives 0 for a missing resource, so the ID is checked to be positive before
        // its pixel offset is compared with the banner's top padding.
        int statusBarHeight = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        FrameLayout bannerContainer = activity.findViewById(R.id.banner_container);
        assertTrue(statusBarHeight > 0);
        assertEquals(activity.getResources().getDimensionPixelOffset(statusBarHeight), bannerContainer.getPaddingTop());
    }

    @Test
    public void outsideMultiWindowPauseAndResumeDriveThePlayer() {
        // Outside multi-window, stop and start leave the player alone, so it stays paused until
        // resume.
        controller.pause();
        assertFalse(player.running);
        controller.stop().start();
        assertFalse(player.running);
        controller.resume();
        assertTrue(player.running);
    }

    @Test
    public void inMultiWindowStopPausesStartResumesAndResumeOnlyAfterTheSwitch() {
        controller.pause();
        // Multi-window is turned on while the activity is paused, so the following resume is a
        // switch into multi-window and restarts the player.
        shadowOf(activity).setInMultiWindowMode(true);
        controller.resume();
        assertTrue(player.running);

        controller.pause();
        // In multi-window the player keeps running through pause and is paused only by stop.
        assertTrue(player.running);
        controller.stop();
        assertFalse(player.running);
        controller.start();
        assertTrue(player.running);

        // Multi-window is already on before this resume, so it is no switch and must not restart
        // the player that was paused by hand.
        player.pause();
        controller.resume();
        assertFalse(player.running);
    }

    @Test
    public void inputReachesThePlayer() {
        // Each dispatch must report the event as handled and must hand that same object to the
        // player's injectEvent.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertTrue(activity.dispatchKeyEvent(down));
        assertSame(down, player.lastEvent);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        assertTrue(activity.dispatchKeyEvent(up));
        assertSame(up, player.lastEvent);
        // This constructor builds an ACTION_MULTIPLE key event that carries the characters "ab".
        KeyEvent multiple = new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0);
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertSame(multiple, player.lastEvent);

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertSame(touch, player.lastEvent);
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1f, 1f, 0);
        assertTrue(activity.onGenericMotionEvent(hover));
        assertSame(hover, player.lastEvent);
    }

    @Test
    public void systemEventsReachThePlayer() {
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // controller.get() is still the same activity, which shows the change reached
        // onConfigurationChanged instead of recreating the activity.
        controller.configurationChange(configuration);
        assertSame(activity, controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, player.configuration.orientation);

        activity.onLowMemory();
        assertEquals(1, player.lowMemoryCount);
        // RUNNING_LOW must not count, while RUNNING_CRITICAL counts like onLowMemory.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(1, player.lowMemoryCount);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(2, player.lowMemoryCount);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // newIntent must replace the activity's intent and pass the same object to the player.
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        assertSame(intent, player.intent);

        activity.onWindowFocusChanged(false);
        assertFalse(player.windowFocused);
        activity.onWindowFocusChanged(true);
        assertTrue(player.windowFocused);
    }

    @Test
    public void unloadingMovesTheTaskToTheBackAndDestroyReachesThePlayer() {
        // Unloading sends the task to the back without finishing the activity; only destroy, after
        // pause and stop, reaches the player's destroy.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        controller.pause().stop().destroy();
        assertTrue(player.destroyed);
    }
}

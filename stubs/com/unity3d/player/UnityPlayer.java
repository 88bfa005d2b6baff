// Stand-in for the Unity engine's player view. No engine runs: the view shows one solid placeholder
// colour and keeps what it was last told, so the activity's forwarding can be seen.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    public int startCount;
    public boolean running;
    public boolean destroyed;
    public boolean windowFocused;
    public int lowMemoryCount;
    public InputEvent lastEvent;
    public Configuration configuration;
    public Intent intent;

    /**
     * lifecycleEvents is ignored here, so neither callback ever fires, unlike Unity's player,
     * which calls them when it unloads or quits.
     */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(0xFF1B3A5C);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void start() {
        startCount++;
        running = true;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void destroy() {
        running = false;
        destroyed = true;
    }

    public boolean injectEvent(InputEvent inputEvent) {
        lastEvent = inputEvent;
        return true;
    }

    public void configurationChanged(Configuration newConfiguration) {
        configuration = newConfiguration;
    }

    public void lowMemory() {
        lowMemoryCount++;
    }

    public void newIntent(Intent newIntent) {
        intent = newIntent;
    }

    public void windowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;
    }
}

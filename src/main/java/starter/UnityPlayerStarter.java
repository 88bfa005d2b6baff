/*
 * Holds the activity so that starting the player can run later as a Runnable. getUnityPlayer is
 * read only when run is called, and each run calls start once more.
 */
package starter;

import com.cytarel.deer.blockdrow.UnityEntranceActivity;

/** Posted on the UI thread by UnityEntranceActivity.onCreate once the player is in its container. */
public final class UnityPlayerStarter implements Runnable {
    public final UnityEntranceActivity activity;

    public UnityPlayerStarter(UnityEntranceActivity unityEntranceActivity) {
        this.activity = unityEntranceActivity;
    }

    @Override
    public final void run() {
        this.activity.getUnityPlayer().start();
    }
}

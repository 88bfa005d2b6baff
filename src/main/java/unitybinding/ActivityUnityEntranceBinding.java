/*
 * Holds the entrance screen's root, banner container and game container as final fields that the
 * constructor sets once, with no null checks.
 */
package unitybinding;

import android.widget.FrameLayout;

/** View binding of activity_unity_entrance. */
public final class ActivityUnityEntranceBinding {
    public final FrameLayout root;
    public final FrameLayout bannerContainer;
    public final FrameLayout gameContainer;

    public ActivityUnityEntranceBinding(FrameLayout root, FrameLayout bannerContainer, FrameLayout gameContainer) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.gameContainer = gameContainer;
    }
}

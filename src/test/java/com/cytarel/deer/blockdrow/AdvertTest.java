/*
 * Sends banner commands the way Unity would: the JSON goes to AndroidUnityConnector.call on a
 * separate thread, then the main looper is idled so the UI work the command posted can run. After
 * that the tests check the banner container and its AdView.
 */
package com.cytarel.deer.blockdrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cytarel.deer.unity2Andoid.AndroidUnityConnector;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    private final UnityEntranceActivity activity = Robolectric.buildActivity(UnityEntranceActivity.class).setup().get();
    private final FrameLayout bannerContainer = activity.findViewById(R.id.banner_container);

    /**
     * The arg is pasted into the JSON unescaped, so it must hold no quote or backslash; join makes
     * the call complete before the test goes on.
     */
    private static void callFromUnity(String name, String arg) throws InterruptedException {
        Thread unityThread = new Thread(() -> AndroidUnityConnector.call(
                "{\"name\":\"" + name + "\",\"callback\":false,\"args\":[\"" + arg + "\"],\"callbackId\":\"\"}"));
        unityThread.start();
        unityThread.join();
    }

    @Test
    public void showBannerThenDismissBanner() throws InterruptedException {
        callFromUnity("Advert", "ShowBanner");
        // The connector has returned, yet there is no child: the view change happens only when the
        // main looper runs what was posted.
        assertEquals(0, bannerContainer.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        assertEquals(1, bannerContainer.getChildCount());
        AdView adView = (AdView) bannerContainer.getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/0000000000", adView.adUnitId);
        assertTrue(adView.loaded);

        callFromUnity("Advert", "DismissBanner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bannerContainer.getChildCount());
        // Dismissing returns the container to INVISIBLE, the state it has before any banner, and
        // destroy has reached the removed AdView.
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
        assertTrue(adView.destroyed);
    }

    @Test
    public void otherAdvertArgsAndUnregisteredNamesChangeNothing() throws InterruptedException {
        callFromUnity("Advert", "ShowInterstitial");
        // Store has no registered handler, so the connector drops this call without error.
        callFromUnity("Store", "ShowBanner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
        assertEquals(0, bannerContainer.getChildCount());
    }
}

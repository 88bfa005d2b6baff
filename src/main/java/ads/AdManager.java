/*
 * Creates, loads and attaches AdView banners and tears them down again, all through one shared
 * instance. showBanner runs hideBanner for the same unit ID first, so the map and the container
 * hold at most one view per unit. hideBanner takes the view out of whatever parent holds it before
 * destroying it.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cytarel.deer.blockdrow.R;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

/**
 * Shows banners in the activity's banner_container and keeps one AdView for each ad unit.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private final HashMap<String, AdView> banners = new HashMap<>();

    private AdManager() {
    }

    public void showBanner(Activity activity, String adUnitId) {
        // A banner shown again for the same unit replaces the one before it.
        hideBanner(activity, adUnitId);
        // The activity's layout must contain banner_container, or findViewById gives null and
        // addView throws.
        FrameLayout bannerContainer = activity.findViewById(R.id.banner_container);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        bannerContainer.addView(adView);
        adView.loadAd();
        banners.put(adUnitId, adView);
    }

    public void hideBanner(Activity activity, String adUnitId) {
        // An unknown or already hidden unit ID does nothing.
        AdView adView = banners.remove(adUnitId);
        if (adView == null) {
            return;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.destroy();
    }
}

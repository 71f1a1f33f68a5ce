package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtario.ceramahustadzahmumpuni.R;

import config.AppConfig;
import utils.PrefManager;

/**
 * Banners of the player screen: a plain stand-in banner view for the admob banner unit, put into
 * the top or bottom container when ads are on and the ad network type is admob.
 */
public class AdsManager {

    public static void loadBannerAdTop(Activity activity) {
        loadBanner(activity, R.id.adViewTop);
    }

    public static void loadBannerAd(Activity activity) {
        loadBanner(activity, R.id.adView);
    }

    private static void loadBanner(Activity activity, int containerId) {
        if (PrefManager.getBooleanAds(AppConfig.STATUS_AD, activity)
                && PrefManager.getString("type", activity).equals("admob")) {
            TextView banner = new TextView(activity);
            banner.setText(activity.getString(R.string.banner, PrefManager.getString("admob_banner", activity)));
            ViewGroup container = activity.findViewById(containerId);
            container.addView(banner);
        }
    }
}

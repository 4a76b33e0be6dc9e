// Stand-in for the Adwo ad SDK's banner view (ad services are not rebuilt here):
// an empty View with only the members the app calls; it shows no ad.
package com.five.adwoad;

import android.content.Context;
import android.view.View;

public class AdwoAdView extends View {

	public AdwoAdView(Context context, String pid, boolean testMode, int refreshSeconds) {
		super(context);
		setVisibility(GONE); // no ad to show, so it takes no room
	}

	public static void setBannerMatchScreenWidth(boolean match) {
	}
}

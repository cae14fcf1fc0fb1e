// Stand-in for the StartApp ad SDK: ad services are not rebuilt here, so it shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}
}

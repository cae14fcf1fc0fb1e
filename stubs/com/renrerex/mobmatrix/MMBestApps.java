// Stand-in for RenreRex's cross-promotion ad service: it only says where the RenreRex apps would open.
package com.renrerex.mobmatrix;

import android.app.Activity;
import android.widget.Toast;

public class MMBestApps {
	public MMBestApps(Activity activity) {
	}

	public void ShowRenreRex(Activity activity) {
		Toast.makeText(activity, "RenreRex apps would open here.", Toast.LENGTH_SHORT).show();
	}
}

/*
 * Reads the integer meta-data YSDK_SANDBOX from the manifest. Every failure path gives 2: no
 * meta-data bundle, an absent key, or an unknown package. Bundle.getInt also returns 2 when the
 * entry is not an integer.
 */
package prj.iyinghun.platform.sdk.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MyCommon {

    /**
     * manifest 中 meta-data YSDK_SANDBOX 的值, 未配置时为 2
     */
    public static int getYsdkSandBox(Activity activity) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? 2 : metaData.getInt("YSDK_SANDBOX", 2);
        } catch (PackageManager.NameNotFoundException e) {
            return 2;
        }
    }
}

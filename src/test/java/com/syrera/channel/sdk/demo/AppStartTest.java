/*
 * Checks that the manifest's application is ProxyApplication and is the same instance held by
 * ProxyApplication.context and returned by SdkManager.getContext. The other tests launch
 * MainActivity and compare the leading code of its last text line: 64 as shipped, and 65 once
 * YHC_APP_KEY is removed from the meta-data.
 */
package com.syrera.channel.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltano.sdk.utils.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prj.iyinghun.platform.sdk.manager.ProxyApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationIsHandedToSdkManager() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(ProxyApplication.class, application.getClass());
        assertSame(application, ProxyApplication.context);
        assertSame(application, SdkManager.getContext());
    }

    @Test
    public void demoStartInitAnswers64() {
        // Only the first space-separated word is compared, so the rest of the line may change
        // freely.
        assertEquals("64", startDemo().split(" ")[0]);
    }

    @Test
    public void demoStartWithoutAppKeyAnswers65() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The key is removed from the shadowed package info before the activity is built, so the
        // start runs without it.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .applicationInfo.metaData.remove("YHC_APP_KEY");
        assertEquals("65", startDemo().split(" ")[0]);
    }

    /** Starts MainActivity as the launcher does and returns its text line. */
    private static String startDemo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) screen.getChildAt(screen.getChildCount() - 1)).getText().toString();
    }
}

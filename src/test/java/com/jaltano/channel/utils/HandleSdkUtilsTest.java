/*
 * Tests how HandleSdkUtils routes each call by SDK type to the publishing or the channel-side
 * singletons: FX, BN, or an empty type. Those singletons keep their state between tests, so each
 * test sets the type through use() right before the calls it checks, and the earlier state can
 * bleed through.
 */
package com.jaltano.channel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prj.iyinghun.platform.sdk.manager.YH_Common;

@RunWith(RobolectricTestRunner.class)
public class HandleSdkUtilsTest {

    private final HandleSdkUtils sdk = HandleSdkUtils.getInstance();

    /** setSdkType cannot clear the type, so tests set the field itself. */
    static HandleSdkUtils use(String type) throws Exception {
        // sdkType is a String field, so any value, including the empty string, can be installed
        // this way.
        Field sdkType = HandleSdkUtils.class.getDeclaredField("sdkType");
        sdkType.setAccessible(true);
        sdkType.set(HandleSdkUtils.getInstance(), type);
        return HandleSdkUtils.getInstance();
    }

    @Test
    public void channelDataAndInfoGiveTheIds() throws Exception {
        for (String type : new String[]{HandleSdkUtils.SdkType.FX, HandleSdkUtils.SdkType.BN}) {
            use(type).setChannelData("mi-" + type, 1, 2);
            // vc_id is extra and ignored; only game_id and app_id must come back, from whichever
            // store the type selects.
            sdk.setChannelInfo(new JSONObject().put("game_id", "g-" + type).put("app_id", "a-" + type).put("vc_id", "v"));
            assertEquals("mi-" + type, sdk.getChannelID());
            assertEquals("g-" + type, sdk.getGameID());
            assertEquals("a-" + type, sdk.getAppID());
        }
    }

    @Test
    public void loginStoresTheUidAndOnlyFxLogoutClearsIt() throws Exception {
        // Under FX, a two-argument loginSuccess sets both uid and cUid to the given uid, and
        // logoutSuccess then clears both.
        use(HandleSdkUtils.SdkType.FX).loginSuccess("session", "fx-uid");
        assertEquals("fx-uid", sdk.getUid());
        assertEquals("fx-uid", sdk.getcUid());
        sdk.logoutSuccess();
        assertEquals("", sdk.getUid() + sdk.getcUid());

        use(HandleSdkUtils.SdkType.BN).loginSuccess("session", "bn-uid");
        // Under BN, logoutSuccess leaves the ids in place, so both still read bn-uid.
        sdk.logoutSuccess();
        assertEquals("bn-uid", sdk.getUid());
        assertEquals("bn-uid", sdk.getcUid());
    }

    @Test
    public void realNameHoldsUntilTheNextLogin() throws Exception {
        for (String type : new String[]{HandleSdkUtils.SdkType.FX, HandleSdkUtils.SdkType.BN}) {
            use(type).realNameSuccess("name", "id card");
            assertTrue(sdk.isRealName());
            // For both types, any later login drops the verified state; here the login is made
            // with a third argument of false.
            sdk.loginSuccess("session", "uid", false);
            assertFalse(sdk.isRealName());
        }
    }

    @Test
    public void onlyFxTracksTheInitStatus() throws Exception {
        use(HandleSdkUtils.SdkType.FX).initSuccess();
        assertTrue(YH_Common.getInstance().getInitStatus());
        // A BN initFail leaves the flag that the previous FX call set. Only an FX initFail clears
        // it.
        use(HandleSdkUtils.SdkType.BN).initFail();
        assertTrue(YH_Common.getInstance().getInitStatus());
        use(HandleSdkUtils.SdkType.FX).initFail();
        assertFalse(YH_Common.getInstance().getInitStatus());
    }

    @Test
    public void ysdkSandBoxIsTheManifestsValueElse2() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(2, use(HandleSdkUtils.SdkType.FX).getYsdkSandBox(activity));
        // The package info starts with a metaData bundle that has no YSDK_SANDBOX, so the first
        // read gives 2. Once 1 is put there, both types read 1.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("YSDK_SANDBOX", 1);
        assertEquals(1, sdk.getYsdkSandBox(activity));
        assertEquals(1, use(HandleSdkUtils.SdkType.BN).getYsdkSandBox(activity));
    }

    @Test
    public void orderInfoTakesTheFxKeyOnlyForFx() throws Exception {
        // FX takes the first argument and BN the second.
        assertEquals("fx key", use(HandleSdkUtils.SdkType.FX).getOrderInfo("fx key", "bn key"));
        assertEquals("bn key", use(HandleSdkUtils.SdkType.BN).getOrderInfo("fx key", "bn key"));
    }

    @Test
    public void anUnsetTypeTakesEveryFallback() throws Exception {
        // State is first set under FX, so the empty-type reads below show true fallbacks rather
        // than values that were never set.
        use(HandleSdkUtils.SdkType.FX).loginSuccess("session", "uid");
        sdk.realNameSuccess(true);
        use("").setChannelData("ignored", 0, 0);
        assertEquals("", sdk.getChannelID() + sdk.getGameID() + sdk.getAppID() + sdk.getUid() + sdk.getcUid());
        assertFalse(sdk.isRealName());
        // With no type, getYsdkSandBox returns 2 even for a null activity, and getOrderInfo falls
        // back to the second argument.
        assertEquals(2, sdk.getYsdkSandBox(null));
        assertEquals("bn key", sdk.getOrderInfo("fx key", "bn key"));
    }
}

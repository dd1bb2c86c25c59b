/*
 * Robolectric tests that build ChannelSdkUtils with the FX type and the build flavor, as the demo
 * does. setNextAnswer tells MiCommplatform what result to give, and each test checks the channel
 * code that result turns into. The callback records codes and payloads in two lists. The
 * singletons persist across tests, so setUp reinitialises and clears both lists after init,
 * leaving init's own answer uncounted.
 */
package com.jaltano.channel.sdk.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jaltano.channel.utils.HandleSdkUtils;
import com.jaltano.channel.utils.ICallbackUtils;
import com.syrera.channel.sdk.demo.BuildConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The channel joined as the demo joins it, over the Xiaomi stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkUtilsTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> answers = new ArrayList<>();
    private final ICallbackUtils callback = (code, data) -> {
        codes.add(code);
        answers.add(data);
    };
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private Activity activity;
    private ChannelSdkUtils channel;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HandleSdkUtils.getInstance().setSdkType(HandleSdkUtils.SdkType.FX);
        channel = new ChannelSdkUtils(BuildConfig.FLAVOR, 0, 0);
        channel.init(activity, BuildConfig.VERSION_CODE, false, "", callback);
        codes.clear();
        answers.clear();
    }

    /** Runs what the channel posted to the main thread and returns the codes answered since the last call. */
    private List<Integer> answered() {
        // Idling runs every task posted to the main looper, so answers the adapter posts are
        // counted too. Only codes are cleared; callers read payloads from the end of answers.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> answered = new ArrayList<>(codes);
        codes.clear();
        return answered;
    }

    @Test
    public void loginAnswersByTheSdksCode() throws Exception {
        channel.login(activity, callback);
        // The default login answer is 0, with a non-empty sid and a uid that HandleSdkUtils then
        // holds.
        assertEquals(List.of(0), answered());
        JSONObject data = answers.get(answers.size() - 1);
        assertTrue(data.getString("sid").length() > 0);
        assertEquals(data.getString("uid"), HandleSdkUtils.getInstance().getUid());

        // Each pair maps a MiCommplatform result to the expected channel code: -12 becomes 2,
        // while -102 and -7 both become 1.
        int[][] sdkToChannel = {{-12, 2}, {-102, 1}, {-7, 1}};
        for (int[] codePair : sdkToChannel) {
            mi.setNextAnswer(codePair[0]);
            channel.login(activity, callback);
            assertEquals(List.of(codePair[1]), answered());
        }
        // -18006 produces no callback at all, so the login leaves the caller without a result.
        mi.setNextAnswer(-18006);
        channel.login(activity, callback);
        assertEquals(List.of(), answered());
    }

    @Test
    public void onLoginRspAnswers0WithTheServersAnswer() throws Exception {
        // No idling is needed here: onLoginRsp answers inline and wraps the raw response string as
        // msg.
        channel.onLoginRsp("{\"ret\":1}", callback);
        assertEquals(List.of(0), codes);
        assertEquals("{\"ret\":1}", answers.get(0).getString("msg"));
    }

    @Test
    public void realNameAnswers0WithAToastUntilMarked() {
        channel.showRealName(activity, callback);
        assertEquals("请在悬浮窗内, 进行实名认证操作", ShadowToast.getTextOfLatestToast());
        // Before realNameSuccess(true), showRealName shows the toast and answers 0. Afterwards it
        // answers 1, which gives the list [0, 1].
        HandleSdkUtils.getInstance().realNameSuccess(true);
        channel.showRealName(activity, callback);
        assertEquals(List.of(0, 1), answered());
    }

    @Test
    public void payHandsWholeYuanAndAnswersByTheSdksCode() throws Exception {
        HashMap<String, Object> info = new HashMap<>();
        info.put("amount", "600");
        info.put("yh_order_id", "order-1");
        channel.buy(activity, info, callback);
        // "600" arrives as 6, a factor of 100, and the order id passes through as the CP order id.
        assertEquals(6, mi.getLastBuyInfo().getAmount());
        assertEquals("order-1", mi.getLastBuyInfo().getCpOrderId());
        // The default pay answer is 33, with a jsonData payload carrying code -1 and the method
        // tag.
        assertEquals(List.of(33), answered());
        JSONObject unpaid = answers.get(0);
        assertEquals("order-1", unpaid.getString("yh_order_id"));
        assertEquals(-1, unpaid.getInt("code"));
        assertEquals("ChannelSdkUtils,buy()", unpaid.getString("method"));

        // -18004 maps to 34 and 0 maps to 32; -18006 again yields no callback.
        int[][] sdkToChannel = {{-18004, 34}, {0, 32}};
        for (int[] codePair : sdkToChannel) {
            mi.setNextAnswer(codePair[0]);
            channel.buy(activity, info, callback);
            assertEquals(List.of(codePair[1]), answered());
        }
        mi.setNextAnswer(-18006);
        channel.buy(activity, info, callback);
        assertEquals(List.of(), answered());
    }

    @Test
    public void exitAnswers27OnlyWhenThePlayerConfirms() {
        // The default exit answers 27, the code the demo finishes on. 10002 yields nothing.
        channel.exit(activity, callback);
        assertEquals(List.of(27), answered());
        mi.setNextAnswer(10002);
        channel.exit(activity, callback);
        assertEquals(List.of(), answered());
    }

    @Test
    public void logoutAnswers21AndClearsTheAccount() {
        // The test logs in first so there is a uid to clear, then drains and ignores that answer.
        channel.login(activity, callback);
        answered();
        channel.logout(activity, callback);
        assertEquals(List.of(21), answered());
        assertEquals("", HandleSdkUtils.getInstance().getUid());
    }
}

/*
 * Stand-in for Xiaomi's game SDK, a sign-in and billing service that no registry here serves.
 * Sign-in answers 0 with a fresh account once the player agreed (-102 before); billing answers
 * unpaid (-1); the exit dialog answers 10001 (the player confirms). Only a test's own call to
 * setNextAnswer gives the next answer another code. Each answer goes to the OneTrack stand-in as
 * a batch of one event.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.onetrack.a.b.a_2;
import com.xiaomi.onetrack.a.b.b;

import java.util.Collections;
import java.util.UUID;

public class MiCommplatform {

    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    private final com.xiaomi.onetrack.a.a_2 tracker = new com.xiaomi.onetrack.a.a_2();

    private boolean agreed = false;

    private Integer nextAnswer;

    private MiBuyInfo lastBuyInfo;

    public void onUserAgreed(Activity activity) {
        agreed = true;
    }

    /** For tests only: the code of the next login, pay or exit answer. */
    public void setNextAnswer(int code) {
        nextAnswer = code;
    }

    /** What the channel handed to the last miUniPay. */
    public MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }

    /**
     * Answers at once with no sign-in screen, unlike the real SDK, which shows its sign-in UI
     * first.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = answer("login", agreed ? 0 : -102);
        MiAccountInfo account = code == 0
                ? new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()) : null;
        listener.finishLoginProcess(code, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(answer("pay", -1));
    }

    /**
     * No exit dialog is shown here; the real SDK shows one and calls back with the player's
     * choice.
     */
    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(answer("exit", 10001));
    }

    private int answer(String action, int code) {
        if (nextAnswer != null) {
            code = nextAnswer;
            nextAnswer = null;
        }
        tracker.a(new b(Collections.singletonList(new a_2(action + " " + code))));
        return code;
    }
}

/*
 * Runs init on the shared MiitUtilsV1210 instance twice, first without and then with a cert stored
 * under "cert" in the "oaid" preferences. It expects code 1 with an empty message both times, and
 * empty VAID and AAID afterwards.
 */
package com.jaltano.sdk.utils_sdk.oaid;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiitUtilsV1210Test {

    @Test
    public void theLicenceRefusesTheStoredCertAndTheMissingAsset() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> answers = new ArrayList<>();
        MiitUtilsV1210.getInstance().init(context, (code, msg) -> answers.add(code + ":" + msg));
        context.getSharedPreferences("oaid", Context.MODE_PRIVATE).edit().putString("cert", "a cert").commit();
        MiitUtilsV1210.getInstance().init(context, (code, msg) -> answers.add(code + ":" + msg));
        assertEquals(Arrays.asList("1:", "1:"), answers);
        // The sum is "" only if both ids are empty strings; a null would read "null".
        assertEquals("", MiitUtilsV1210.getInstance().getVaid() + MiitUtilsV1210.getInstance().getAaid());
    }
}

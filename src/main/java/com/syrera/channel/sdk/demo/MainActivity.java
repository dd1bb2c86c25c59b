/*
 * Demo screen that drives the channel adapter the way the game SDK does. onCreate builds a column
 * of five buttons and a text line, selects the FX SDK type, then creates and initialises
 * ChannelSdkUtils with the build flavor. Every channel call reports through the single callback
 * field. That callback also forwards a successful login to onLoginRsp and finishes the activity on
 * code 27.
 */
package com.syrera.channel.sdk.demo;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltano.channel.sdk.xiaomi.ChannelSdkUtils;
import com.jaltano.channel.utils.HandleSdkUtils;
import com.jaltano.channel.utils.ICallbackUtils;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 演示入口: 设置sdk类型, 创建小米渠道并初始化; 每个按钮调用渠道的一个接口, 文本行显示最近一次回调
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private LinearLayout screen;

    private TextView answer;

    private ChannelSdkUtils channel;

    private final ICallbackUtils callback = new ICallbackUtils() {
        @Override
        public void onFinished(int code, JSONObject data) {
            // 与游戏sdk一样, 把登录结果交给渠道的 onLoginRsp; 屏幕上留下登录的结果
            if (code == 0 && data.has("sid")) {
                // onLoginRsp answers inline through this same callback with a {"msg": ...} payload
                // that has no sid, so the nested call does not recurse. The nested call sets the
                // text first, and the outer setText below then overwrites it with the login data.
                channel.onLoginRsp(data.toString(), this);
            }
            answer.setText(code + " " + data);
            if (code == 27) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        for (String action : new String[]{"登录", "实名", "支付", "注销", "退出"}) {
            Button button = new Button(this);
            button.setText(action);
            button.setOnClickListener(this);
            screen.addView(button);
        }
        answer = new TextView(this);
        screen.addView(answer);
        setContentView(screen);

        HandleSdkUtils.getInstance().setSdkType(HandleSdkUtils.SdkType.FX);
        channel = new ChannelSdkUtils(BuildConfig.FLAVOR, 0, 0);
        boolean isLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        channel.init(this, BuildConfig.VERSION_CODE, isLandScape, "", callback);
    }

    @Override
    public void onClick(View button) {
        // Buttons were added in label order, so the child index selects the action. The text line
        // at index 5 has no click listener.
        switch (screen.indexOfChild(button)) {
            case 0:
                channel.login(this, callback);
                break;
            case 1:
                channel.showRealName(this, callback);
                break;
            case 2:
                HashMap<String, Object> info = new HashMap<>();
                // The tests show this "600" reaching the channel SDK as an amount of 6. A fresh
                // random order id is sent on every tap.
                info.put("amount", "600");
                info.put("yh_order_id", UUID.randomUUID().toString());
                channel.buy(this, info, callback);
                break;
            case 3:
                channel.logout(this, callback);
                break;
            case 4:
                channel.exit(this, callback);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The channel is released before super.onDestroy, while the activity is still valid.
        channel.onDestroy(this);
        super.onDestroy();
    }
}

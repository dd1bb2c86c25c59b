/*
 * Application that publishes itself in a static field, installs MultiDex by reflection when
 * available, then starts the SDK handler.
 */
package prj.iyinghun.platform.sdk.manager;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.jaltano.channel.utils.HandleSdkUtils;
import com.jaltano.channel.utils.LogUtils;

import java.lang.reflect.Method;

public class ProxyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static ProxyApplication context;

    @Override
    public void onCreate() {
        super.onCreate();
        
        context = this;

        try {
            // Found by name so the app runs without the multidex library; any failure is only
            // logged and startup continues.
            Class<?> multidexClazz = Class.forName("android.support.multidex.MultiDex");
            Method install = multidexClazz.getMethod("install", Context.class);
            install.invoke(null, context);
        }catch (Throwable e){
            LogUtils.d("Multidex 初始化失败 , " + e.getMessage());
            e.printStackTrace();
        }

        // Runs whether or not the MultiDex install succeeded.
        HandleSdkUtils.getInstance().onCreate(context);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

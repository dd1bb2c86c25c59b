/*
 * Gets the device's OAID, VAID and AAID through the MSA SDK and reports an outcome status through
 * the inherited callback. A single shared instance is created lazily. init loads the native
 * library, reads the SDK version and stores the callback, then calls getData. getData initialises
 * the certificate once, calls InitSdk reflectively with this object as the listener, and maps the
 * returned code to status 0, 1 or -1. On failure codes an empty supplier goes through onSupport
 * before the callback.
 */
package com.jaltano.sdk.utils_sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.jaltano.sdk.utils_sdk.BnLog;
import com.jaltano.sdk.utils_sdk.data.SharePreDataUtils;
import com.jaltano.sdk.utils_sdk.device.ApkInfo;
import com.jaltano.sdk.utils_sdk.iapi.UtilsCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 通过 MSA SDK 获取 OAID、VAID、AAID
 */
public class MiitUtilsV1210 extends MiitApi implements IIdentifierListener {

    /**
     * volatile is needed for the double-checked locking, so other threads never see a
     * half-constructed instance.
     */
    private static volatile MiitUtilsV1210 bnMiitHelper;
    private int code;
    /**
     * Keeps 121 if reading SDK_VERSION_CODE fails; it is used only in log text.
     */
    private int version = 121;
    /**
     * Becomes true only when InitCert succeeds, so a failed certificate init is retried on the
     * next getData call.
     */
    private boolean isCertInit = false;

    public static MiitUtilsV1210 getInstance() {
        if (bnMiitHelper == null) {
            synchronized (MiitUtilsV1210.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (bnMiitHelper == null) {
                    bnMiitHelper = new MiitUtilsV1210();
                }
            }
        }
        return bnMiitHelper;
    }

    private void showLog(String msg) {
        BnLog.d("BnMiitHelper", msg);
    }

    @Override
    public void init(final Context context, final UtilsCallback mCallback) {
        try {
            // A load failure is only logged; a resulting failure of the SDK calls lands in
            // getData's catch and reports -1.
            System.loadLibrary("msaoaidsec");
        } catch (Throwable t) {
            BnLog.catchLog(t);
        }
        try {
            version = MdidSdkHelper.SDK_VERSION_CODE;
        } catch (Throwable t) {
            BnLog.catchLog(t);
        }

        try {
            showLog("init MiitUtils start, version : v" + version);
            // Must be stored before getData runs, because every outcome is reported through
            // callback.
            this.mCallback = mCallback;
            getData(context);
        } catch (Throwable t) {
            showLog("init MiitUtils error " + t.getMessage());
            BnLog.catchLog(t);
        }
    }

    public void getData(Context context) {
        try {
            if (!isCertInit) {
                SharePreDataUtils sharePreDataUtils = new SharePreDataUtils("oaid");
                String cert = sharePreDataUtils.getString("cert");
                // A cached certificate wins over the asset; for package "com.example.app" the
                // asset read is "com.example.app.1cert.pem", and a missing asset yields "" for
                // InitCert.
                if (!TextUtils.isEmpty(cert)) {
                    showLog("get SharePreData oaid cert");
                } else {
                    cert = loadPemFromAssetFile(context, ApkInfo.getApkPackageName() + ".1cert.pem");
                }
                isCertInit = MdidSdkHelper.InitCert(context, cert);
                showLog("InitCert, result " + isCertInit);
            }

            Class<?> cls = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            // InitSdk is found by its exact signature (Context, four booleans, listener); if the
            // lookup or the Integer cast fails, the catch reports -1.
            Method method = cls.getMethod("InitSdk", Context.class, boolean.class, boolean.class, boolean.class, boolean.class, IIdentifierListener.class);
            code = (Integer) method.invoke(null, context, false, true, true, true, this);

            showLog("get data result is " + code);

            // This empty supplier is what onSupport receives on each failure code; onSupport
            // copies IDs only if it reports supported.
            IdSupplierImpl support = new IdSupplierImpl();
            if (code == 1008616) {//证书未初始化或证书无效
                showLog("cert not init or check not pass");
                onSupport(support);
                callback(1);
            } else if (code == 1008612) {//不支持的设备
                showLog("device not supported");
                onSupport(support);
                callback(1);
            } else if (code == 1008613) {//加载配置文件出错
                showLog("failed to load config file");
                onSupport(support);
                callback(1);
            } else if (code == 1008611) {//不支持的设备厂商
                showLog("manufacturer not supported");
                onSupport(support);
                callback(1);
            } else if (code == 1008614) {//结果异步返回
                showLog("result delay (async)");
                callback(0);
            } else if (code == 1008615) {//sdk调用出错
                showLog("sdk call error");
                onSupport(support);
                callback(1);
            } else if (code == 1008610) {//初始化成功
                showLog("init MiitUtils Success, version : v" + version);
                callback(0);
            } else {
                showLog("getDeviceIds: unknown code: " + code);
                callback(1);
            }
        } catch (Throwable t) {
            BnLog.catchLog(t);
            showLog("init MiitUtils fail, version : v" + version);
            callback(-1);
        }
    }

    public void onSupport(IdSupplier support) {
        try {
            // A null or unsupported supplier leaves previously stored IDs unchanged; exceptions
            // from the supplier are only logged.
            if (support != null && support.isSupported()) {
                setOaid(support.getOAID());
                setVaid(support.getVAID());
                setAaid(support.getAAID());
                showLog("get data , OAID : " + getOaid() + " , VAID : " + getVaid() + " , AAID : " + getAaid());
            }
        } catch (Throwable t) {
            BnLog.catchLog(t);
        }
    }

    public String loadPemFromAssetFile(Context context, String assetsName) {
        try (InputStream is = context.getAssets().open(assetsName);
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // Each line gets a '\n', so the result ends with a newline even if the file does
                // not; any read failure returns "".
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Throwable t) {
            showLog("loadPemFromAssetFile failed");
            return "";
        }
    }

}

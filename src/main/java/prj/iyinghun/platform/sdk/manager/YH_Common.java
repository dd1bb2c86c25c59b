/*
 * Process-wide init flag, false until set. The tests show that only the FX SDK type writes it,
 * through HandleSdkUtils.initSuccess and initFail.
 */
package prj.iyinghun.platform.sdk.manager;

public class YH_Common {

    private static final YH_Common instance = new YH_Common();

    public static YH_Common getInstance() {
        return instance;
    }

    private boolean initStatus = false;

    public boolean getInitStatus() {
        return initStatus;
    }

    public void setInitStatus(boolean initStatus) {
        this.initStatus = initStatus;
    }
}

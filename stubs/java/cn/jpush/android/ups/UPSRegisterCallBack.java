// Stand-in for the JPush push SDK, which no registry serves: the answer to JPushUPSManager.registerToken.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult tokenResult);
}

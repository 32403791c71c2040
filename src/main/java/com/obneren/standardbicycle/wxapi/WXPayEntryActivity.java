/*
 * Receives WeChat payment results: each incoming intent goes to the WeChat API, which calls
 * onResp. For a payment response, the error code becomes a status string, which is shown as a
 * toast in three known cases and posted on the LiveDataBus channel named by TAG; then the activity
 * finishes.
 */
package com.obneren.standardbicycle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obneren.liblivedatabus.bus.LiveDataBus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Doubles as the LiveDataBus key, so observers must use this string to receive the result.
     */
    public static final String TAG ="WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent i) {
        super.onNewIntent(i);
        // Keeps getIntent() returning the newest delivery when the activity is reused.
        setIntent(i);
        api.handleIntent(i, this);
    }

    @Override public void onReq(BaseReq baseReq) { }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG,resp.errCode+"错误代码");
        String poststring;
        // 5: WeChat pay response
        if (resp.getType()== 5){
            if (resp.errCode==-1){
                Toast.makeText(this,"支付失败",Toast.LENGTH_LONG).show();
                poststring="支付失败";
            }else if (resp.errCode==0){
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
                poststring="支付成功";
            }else if (resp.errCode==-2){
                Toast.makeText(this,"用户取消支付",Toast.LENGTH_LONG).show();
                poststring="用户取消支付";
            }else {
                // Any other code still posts a status but shows no toast.
                poststring="发生错误";
            }

            LiveDataBus.get(TAG).postValue(poststring);
            // Only payment responses close the activity; other response types leave it open.
            finish();
        }
    }
}

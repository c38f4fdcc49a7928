/*
 * Asks the update endpoint for version data on a background thread and reports the result to a
 * Handler. Message what 0 carries the first entry's download address and version name, and what 1
 * means the server state was not 1. No loading dialog is shown here, yet the shared one is
 * dismissed when the reply arrives.
 */
package com.drarivel.truckhit.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.param.SysParam;
import com.drarivel.truckhit.util.HttpUtil;
import com.drarivel.truckhit.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeMgr {

    private Context ctx;

    public WelcomeMgr(Context ctx) {
        this.ctx = ctx;
    }

    public void getUpdate(final String param, final Handler handler) {
        if (HttpUtil.isNetworkAvailable(ctx)) {
            new Thread() {
                public void run() {
                    HttpUtil httpUtil = new HttpUtil();
                    try {
                        String result = httpUtil.postAccessServer(SysParam.update, param);
                        Common.cancelLoading();
                        // A blank or failed reply sends no message at all, so the handler must not
                        // depend on receiving one.
                        if (StringUtil.isNotBlank(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            int state = jsonObject.getInt("state");
                            if (state == 1) {
                                // Only index 0 of the "drivers" array is read; an empty array
                                // throws, the exception is printed and no message is sent.
                                JSONArray versions = jsonObject.getJSONArray("drivers");
                                JSONObject latest = versions.getJSONObject(0);

                                Message msg = new Message();
                                Bundle b = new Bundle();
                                b.putString("downloadUrl", latest.getString("urlx"));
                                b.putString("newVersion", latest.getString("vnm"));
                                msg.setData(b);
                                msg.what = 0;
                                handler.sendMessage(msg);
                            } else {
                                // Message what 1 carries no data.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            Common.showToast(ctx, R.string.network_warning);
        }
    }
}

/*
 * Queries the server for drivers near a position and hands the parsed list to a caller's Handler.
 * getDriverList checks connectivity and shows the shared loading dialog, then posts param on a new
 * thread with HttpUtil. When the reply arrives it dismisses the dialog and parses the JSON into
 * Driver objects. A non-empty list is delivered as message what 0, while an empty list or a state
 * other than 1 raises a toast instead. A blank reply or any parse error ends the thread with
 * neither a message nor a toast.
 */
package com.drarivel.truckhit.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.entity.Driver;
import com.drarivel.truckhit.param.SysParam;
import com.drarivel.truckhit.util.HttpUtil;
import com.drarivel.truckhit.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NearDriverMgr {

    private Context ctx;

    public NearDriverMgr(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * ctx must be an Activity because Common.showLoading casts it; param is sent unchanged as the
     * form body.
     */
    public void getDriverList(final String param, final Handler handler) {
        if (HttpUtil.isNetworkAvailable(ctx)) {
            Common.showLoading(ctx, "正在查询附近司机");
            new Thread() {
                public void run() {
                    HttpUtil httpUtil = new HttpUtil();
                    try {
                        String result = httpUtil.postAccessServer(SysParam.neardriver, param);
                        // The dialog is dismissed before parsing, so it closes whatever the reply
                        // holds.
                        Common.cancelLoading();
                        if (StringUtil.isNotBlank(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws when "state" is missing, and the catch below then ends
                            // the thread silently.
                            if (jsonObject.getInt("state") == 1) {
                                List<Driver> list = new ArrayList<Driver>();
                                JSONArray array = jsonObject.getJSONArray("drivers");
                                // getString throws on any missing key, which aborts the whole list
                                // and skips both the message and the toast.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = array.getJSONObject(i);
                                    Driver driver = new Driver();
                                    driver.setDan(o.getString("dan"));
                                    driver.setChehao(o.getString("chehao"));
                                    driver.setCheliang(o.getString("cheliang"));

                                    driver.setIdx(o.getString("idx"));
                                    driver.setLon(o.getString("lon"));
                                    driver.setLat(o.getString("lat"));
                                    driver.setTel(o.getString("tel"));
                                    list.add(driver);
                                }
                                if (list.size() > 0) {
                                    Message msg = new Message();
                                    Bundle b = new Bundle();
                                    // The list travels as the only element of an outer list under
                                    // key "dealers", so the receiver reads index 0 of that list.
                                    ArrayList<List<Driver>> lists = new ArrayList<List<Driver>>();
                                    lists.add(list);
                                    b.putParcelableArrayList("dealers", (ArrayList) lists);
                                    msg.setData(b);
                                    msg.what = 0;
                                    handler.sendMessage(msg);
                                } else {
                                    Common.showLooperToast(ctx, R.string.nodriver);
                                }
                            }  else {
                                Common.showLooperToast(ctx, R.string.nodriver);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }.start();
        } else {
            // With no network there is no thread and no dialog, only a toast on the calling
            // thread.
            Common.showToast(ctx, R.string.network_warning);
        }
    }
}

/*
 * Handles a tap on a new-notice notification. It reads sn and sendtag from the "desc" bundle and
 * marks the notice read: by GET for sendtag 2, or by posting userId and sn as JSON for sendtag 1.
 * It then opens the notice screen. The requests run in the background and their results are not
 * awaited, so the screen opens whether or not marking succeeds.
 */
package com.garsalix.drivertransportjs.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garsalix.drivertransportjs.SubActivity.NoticeItemActivity;
import com.garsalix.drivertransportjs.bean.LoginUserBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * A tap on the home screen's new-notice notification: marks the notice read as the notice list
 * does (sendtag 2 by its user record, 1 by the organisation's mark) and opens it.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle desc = intent.getBundleExtra("desc");
        // Without the bundle nothing happens: no request is sent and no screen opens.
        if (desc == null) {
            return;
        }
        // A missing key reads as 0 from the Bundle.
        int sn = desc.getInt("sn");
        int sendtag = desc.getInt("sendtag");
        // Any sendtag other than 1 or 2 sends no request, but the notice still opens.
        if (sendtag == 2) {
            x.http().get(new RequestParams("http://notice-server.example:8000/sys/noticeUser/" + sn), new Done());
        } else if (sendtag == 1) {
            LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
            // With no saved user data the mark is skipped and the notice still opens.
            if (data != null) {
                JSONObject body = new JSONObject();
                try {
                    body.put("userId", data.getUserId());
                    body.put("sn", sn);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestParams params = new RequestParams("http://notice-server.example:8000/sys/noticeOrg/modMark");
                params.setAsJsonContent(true);
                params.setBodyContent(body.toString());
                x.http().post(params, new Done());
            }
        }
        Intent open = new Intent(context, NoticeItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pic_url", desc.getInt("pic_url"));
        bundle.putString("creatime", desc.getString("creatime"));
        open.putExtras(bundle);
        // A receiver's context is not an activity, so the new-task flag is needed to start one.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }

    /**
     * Only errors are printed; the server's answer is ignored.
     */
    private static class Done implements Callback.CommonCallback<String> {
        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ex.printStackTrace();
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}

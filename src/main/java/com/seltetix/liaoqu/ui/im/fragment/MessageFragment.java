/*
 * Charges for each outgoing chat message before sending it. sendMessage rewrites URLs in the text,
 * then calls deduct at once, or first shows a price dialog to users without the isCompere flag who
 * haven't chosen to stop the reminder. deduct posts the chat account to billing/sendMsg with
 * OkHttp. Back on the main thread, it hands the message to the parent sendMessage only when the
 * reply code is 200; otherwise it offers a recharge or toasts the server's message.
 */
package com.seltetix.liaoqu.ui.im.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.im.IMRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.utils.StringUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MessageFragment extends com.netease.nim.uikit.session.fragment.MessageFragment {

    /**
     * Calls are enqueued, so they run off the main thread, and handler brings their results back
     * to it.
     */
    private OkHttpClient client = new OkHttpClient();

    /**
     * Last parsed billing reply; it is written only on the main thread.
     */
    private BaseBean bean;

    private Gson gson = new Gson();
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Always allows sending at this check; the billing decision is made in sendMessage.
     */
    @Override
    protected boolean isAllowSendMessage(final IMMessage message) {
        return true;

    }

    /**
     * Returns true at once. The actual send happens later through super.sendMessage in deduct's
     * callback, and never happens if the user cancels or billing fails.
     */
    @Override
    public boolean sendMessage(final IMMessage message) {
        if(!TextUtils.isEmpty(message.getContent())){

            message.setContent(StringUtil.replaceUrl(message.getContent()));
        }

        // isCompere users skip the dialog but are still billed through deduct.
        if (Preferences.getBoolean("isCompere")) {
            deduct(message);
        }else {
            if (!Preferences.getBoolean("messageTip")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("资费说明");
                builder.setMessage("消息资费为0.1聊豆/条");
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deduct(message);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Saving messageTip means later sends go straight to deduct.
                builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Preferences.saveBoolean("messageTip", true);
                        deduct(message);
                    }
                });
                builder.show();
            } else {
                deduct(message);
            }
        }
        return true;
    }

    private void deduct(final IMMessage message) {
        // The billed account comes from the fragment's arguments under "account", so the arguments
        // must be set.
        IMRequest req = new IMRequest(getArguments().getString("account"));
        // The Subscriber header is built from the stored user id and token together with the
        // request's own timestamp.
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), req.getTimestamp());
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Subscriber", header.getSubscriber());
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : req.getBody().entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        RequestBody requestBody = body.build();
        Request request = builder.url(Constants.API_URL+"billing/sendMsg").post(requestBody).build();
        // OkHttp runs these callbacks on a background thread, so every UI step is posted to
        // handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.shortShow("网络连接异常，发送消息失败");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    // The body is read on the background thread, and only the resulting string is
                    // passed to the main thread.
                    final String string = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bean = gson.fromJson(string, BaseBean.class);
                            if (bean.getCode() == 200) {
                                // Calls the parent class directly, which skips this class's
                                // override, so the message is not billed a second time.
                                MessageFragment.super.sendMessage(message);
                            } else if (bean.getCode() == 330 && isAdded()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle("余额不足");
                                builder.setMessage("为了保证正常的使用信息功能，请进行充值");
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
                                    }
                                });
                                builder.show();
                            } else {
                                // Also a low balance once the chat screen is gone.
                                ToastUtil.shortShow(bean.getMsg());
                            }
                        }
                    });

                } else {
                    // Closed here because the body of a non-200 response is never read.
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shortShow("网络连接异常，发送消息失败");
                        }
                    });
                }
            }
        });
    }

}

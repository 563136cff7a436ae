/*
 * Checks the server for an app update and reacts to the answer. appUpData enqueues
 * UserApi.appUpData, reads the body as text and parses it into a ClassUpApkEntity whose getD()
 * gives the version and URL. With storage permissions granted and a passing version test, it shows
 * UpAppDialog2, whose accept path starts UserDownLoadAPKService. The static UpdateState.idle flag
 * is cleared when that download starts and set when the dialog is declined.
 */
package com.cyvevo.users.model;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import okhttp3.ResponseBody;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.permission.hal.PermissionHelper;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.users.api.UserApi;
import com.cyvevo.classes.been.ClassUpApkEntity;
import com.cyvevo.users.service.UserDownLoadAPKService;
import com.cyvevo.users.state.UpdateState;
import com.cyvevo.users.dialog.UpAppDialog2;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateModel extends BaseModel {

    public UpdateModel(Context context) {
        super(context);
    }

    public void appUpData() {

        RestApi.getInstance().create(UserApi.class).appUpData().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status becomes an IOException, so it shares the catch below and
                    // its toast; a 500 reply, for example, is never parsed.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String json = response.body().string();
                    ClassUpApkEntity entity = app.json.JsonConverter.getInstance().fromJson(json, ClassUpApkEntity.class);

                    // Versions are compared number by number
                    if (PermissionHelper.getInstance().jurisdictionDetection(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && ConvertUtils.isNewerVersion("1.0.17", entity.getD().getVersion())) {
                        // Reached only when both permission checks pass and
                        // ConvertUtils.isNewerVersion accepts the fixed string and the reported
                        // version; the same version test is run again in the next branch when
                        // permissions are missing.
                        new UpAppDialog2(getContext()).setListener(new UpAppDialog2.UpAppListener() {
                            @Override
                            public void decline() {
                                UpdateState.idle = true;
                            }

                            @Override
                            public void readNext() {
                                // Joins the fixed prefix, the reported version and the current
                                // milliseconds, e.g. version 1.0.18 at 1700000000000 ms gives
                                // IQB1.0.18_1700000000000.apk, so repeated downloads of one
                                // version get distinct names.
                                String saveName = "IQB" + entity.getD().getVersion() + "_" + System.currentTimeMillis() + ".apk";
                                String downloadUrl = entity.getD().getUrl();
                                Intent updateIntent = new Intent();
                                updateIntent.setClass(getContext(), UserDownLoadAPKService.class);
                                // The service can find the URL and file name only under these two
                                // exact keys.
                                updateIntent.putExtra("service.intent.download_url", downloadUrl);
                                updateIntent.putExtra("service.intent.save_name", saveName);
                                getContext().startService(updateIntent);
                                ToastUtils.showShort("开始下载...");
                                UpdateState.idle = false;
                            }
                        });
                    } else if (ConvertUtils.isNewerVersion("1.0.17", entity.getD().getVersion())) {
                        // The download needs the storage permissions: ask for them, and the next
                        // check offers the update.
                        PermissionHelper.getInstance()
                                .jurisdictionApply(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .jurisdictionApply(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .submit(getContext());
                    } else {
                        ToastUtils.showShort("当前已是最高版本！");
                    }

                } catch (IOException e) {
                    // Catches the IOException from the status check or from reading the body,
                    // giving the same toast as a failed call.
                    ToastUtils.showShort("检测版本失败，请检查网络！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showShort("检测版本失败，请检查网络！");
            }
        });
    }

}

/*
 * Screen where the user picks an avatar, sees it previewed and finishes the step. `initOnClicked`
 * gives this fragment's presenter to the object returned by `AvatarClickListener.getInstance()`
 * and registers that one object on the avatar, back and finish views, so click handling lives
 * there. Album and camera results come back through `onActivityResult`, which hands the picked
 * image's Uri to the presenter's `startCrop`. Every other request code goes to `switchUCropCode`.
 * `loadUserIcon` then shows a local image file in the round avatar view.
 */
package com.cyvevo.login.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;
import com.cyvevo.login.R2;
import com.cyvevo.login.presenter.AvatarClickListener;
import com.cyvevo.login.presenter2.ImproveDataTwoPresenter;
import com.cyvevo.login.contract2.ImproveDataTwoView;

import java.io.File;

public class ImproveDataTwoFragment extends BaseFragment<ImproveDataTwoView, ImproveDataTwoPresenter> implements ImproveDataTwoView {
    @BindView(R2.id.title_back_img)
    IQBImageView titleBackImg;
    @BindView(R2.id.title_left_tv)
    IQBTextView titleLeftTv;
    @BindView(R2.id.title_right_tv)
    IQBTextView titleRightTv;
    @BindView(R2.id.user_icon_img)
    IQBRoundImageView userIconImg;
    @BindView(R2.id.login_bt)
    IQBButton loginBt;

    /**
     * The path is read as a local file (new File), not as a network address.
     */
    public void loadUserIcon(String localPath){

        // Both Glide caches are skipped, so each call decodes the file again. An image rewritten
        // at the same path therefore appears with its new content instead of an earlier cached
        // bitmap.
        File file = new File(localPath);
        Glide.with(this)
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(userIconImg);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_improve_personal_two_data;
    }

    @Override
    public void initOnClicked() {
        // The presenter is set before the listener is registered, so a click always finds a
        // presenter to call.
        AvatarClickListener.getInstance().setPresenter(getPresenter());
        //点击头像
        userIconImg.setOnClickListener(AvatarClickListener.getInstance());
        //点击返回
        titleBackImg.setOnClickListener(AvatarClickListener.getInstance());
        //完成上传
        loginBt.setOnClickListener(AvatarClickListener.getInstance());
    }

    @Override
    public void initView(View view) {

        titleLeftTv.setText(getString(R.string.improve_personal_data));

        final SpannableString spannableString = new SpannableString(getString(R.string.improve_personal_data_two));
        // The colour resource is turned into a hex string and parsed back. For example, opaque
        // 0xFF112233 becomes "#ff112233", which `parseColor` reads as the same ARGB value.
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#" + Integer.toHexString(getResources().getColor(R.color.yellow_tv_color))));
        // Colouring starts at index 2, so the first two characters keep the default text colour
        // and the rest use the resource colour. The string must be at least two characters long,
        // or `setSpan` rejects the range.
        spannableString.setSpan(colorSpan, 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleRightTv.setText(spannableString);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album or camera request falls through its `if` and does nothing.
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    // For the album, the chosen image's Uri is carried in the returned intent.
                    Uri uri = data.getData();
                    //当从相册获取图片时执行裁剪
                    getPresenter().startCrop(uri);
                }
                break;
            case OpenSystemIntent.REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // For the camera, the Uri comes from `OpenSystemIntent.getUri()` instead of
                    // from `data`.
                    getPresenter().startCrop(OpenSystemIntent.getUri());
                }
                break;
            default:
                // Every request code other than album and camera is forwarded unchanged, together
                // with its result code and intent, so the presenter decides what it means.
                getPresenter().switchUCropCode(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public ImproveDataTwoPresenter createPresenter() {
        return new ImproveDataTwoPresenter(getAtyContext());
    }
}

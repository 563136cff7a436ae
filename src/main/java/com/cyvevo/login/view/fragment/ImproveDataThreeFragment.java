/*
 * Shows the phone, nickname, birthday and sex stored in SPHelper for confirmation. Clicks on the
 * avatar, the birthday and sex rows and the login button go to UserInfoClickListener, which is
 * handed this fragment's presenter first. Album and camera images come back through
 * onActivityResult and go to the presenter for cropping, and any other request code goes to the
 * presenter's crop-result handling. showUserIcon displays the resulting local image file.
 */
package com.cyvevo.login.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;
import com.cyvevo.login.R2;
import com.cyvevo.login.contract2.ImproveDataThreeView;
import com.cyvevo.login.presenter.UserInfoClickListener;
import com.cyvevo.login.presenter2.ImproveDataThreePresenter;

import java.io.File;

public class ImproveDataThreeFragment extends BaseFragment<ImproveDataThreeView,ImproveDataThreePresenter>
        implements ImproveDataThreeView {

    @BindView(R2.id.title_back_img)
    IQBImageView titleBackImg;
    @BindView(R2.id.title_left_tv)
    IQBTextView titleLeftTv;
    @BindView(R2.id.title_right_tv)
    IQBTextView titleRightTv;
    @BindView(R2.id.title_bar_bottom_layout)
    IQBLinearLayout titleBarBottomLayout;

    @BindView(R2.id.user_icon_img)
    IQBRoundImageView userIconImg;
    @BindView(R2.id.login_improve_three_num_tv)
    TextView loginImproveThreeNumTv;
    @BindView(R2.id.login_improve_three_name_tv)
    TextView loginImproveThreeNameTv;
    @BindView(R2.id.login_improve_three_birthday_layout)
    IQBLinearLayout loginImproveThreeBirthdayLayout;
    @BindView(R2.id.login_improve_three_birthday_tv)
    TextView loginImproveThreeBirthdayTv;
    @BindView(R2.id.login_improve_three_six_layout)
    IQBLinearLayout loginImproveThreeSixLayout;
    @BindView(R2.id.login_improve_three_six_tv)
    TextView loginImproveThreeSixTv;
    @BindView(R2.id.login_bt)
    IQBButton loginBt;
    @BindView(R2.id.up_icon_linear)
    IQBLinearLayout upIconLinear;


    @Override
    public int bindLayoutId() {
        return R.layout.fragment_improve_personal_three_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initOnClicked() {
        // The presenter is set before the listener is attached to the four views, so it is in
        // place before any click can arrive.
        UserInfoClickListener.getInstance().setPresenter(getPresenter());
        userIconImg.setOnClickListener(UserInfoClickListener.getInstance());
        loginBt.setOnClickListener(UserInfoClickListener.getInstance());
        loginImproveThreeBirthdayLayout.setOnClickListener(UserInfoClickListener.getInstance());
        loginImproveThreeSixLayout.setOnClickListener(UserInfoClickListener.getInstance());
    }

    @Override
    public void initView(View view) {
        titleLeftTv.setText("个人资料确认");
        titleRightTv.setText("跳过");

        // INVISIBLE hides the back image but keeps its space in the title bar, whereas GONE takes
        // the bottom bar out of the layout.
        titleBackImg.setVisibility(View.INVISIBLE);
        titleBarBottomLayout.setVisibility(View.GONE);

        // The values are read once here from SPHelper; the nickname, for example, is the one saved
        // at sign-in. Later changes appear only if these views are set again.
        loginImproveThreeNumTv.setText(SPHelper.getMobile());
        loginImproveThreeNameTv.setText(SPHelper.getNickName());
        loginImproveThreeBirthdayTv.setText(SPHelper.getUserBirthday());
        loginImproveThreeSixTv.setText(SPHelper.getSex());
    }

    @Override
    public ImproveDataThreePresenter createPresenter() {
        return new ImproveDataThreePresenter(getAtyContext());
    }

    /**
     * A cancelled album or camera request does nothing. Every other request code goes to
     * switchUCropCode whatever its result code, so the presenter decides how crop results are
     * handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17: image comes back in the intent; 18: image is at OpenSystemIntent's uri
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().startCrop(data.getData());
                }
                break;
            case OpenSystemIntent.REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().startCrop(OpenSystemIntent.getUri());
                }
                break;
            default:
                getPresenter().switchUCropCode(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Builds a File from the path and loads it with memory and disk caching off, so a new image
     * written to the same path is loaded fresh rather than from Glide's cache.
     */
    public void showUserIcon(String localPath) {
        File file = new File(localPath);
        Glide.with(this).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(userIconImg);
    }

    public void onBirthdaySaved(String birthday) {

    }

    public void onSexSaved(String sex) {

    }
}

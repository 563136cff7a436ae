/*
 * Shows and edits the student profile: nickname, birthday and avatar, taken from a
 * UserStudentEntity carried in the fragment arguments. initData reads the entity back from the
 * arguments and initView fills the views. Taps on the birthday, avatar and back arrow all go to
 * the shared UserInfoClickListener, which is handed this fragment's UserDataPresenter. Album and
 * camera results come back through onActivityResult and go to the presenter for cropping.
 * saveBirthday, loadIconFromFile and updateStudent are the public entry points for new values.
 */
package com.cyvevo.users.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;
import com.cyvevo.users.been.UserStudentEntity;
import com.cyvevo.users.contract.UserVersionsView;
import com.cyvevo.users.listener.UserInfoClickListener;
import com.cyvevo.users.presenter.UserDataPresenter;

import java.io.File;

public class UserDataFragment extends BaseFragment<UserVersionsView, UserDataPresenter> implements UserVersionsView {

    @BindView(R2.id.user_title_back)
    IQBImageView back;
    @BindView(R2.id.title_bar_tv)
    IQBTextView titleBarTv;
    @BindView(R2.id.user_data_name_tv)
    IQBTextView userDataNameTv;
    @BindView(R2.id.user_data_birthday_tv)
    IQBTextView userDataBirthdayTv;
    @BindView(R2.id.user_setting_birthday_tv)
    IQBLinearLayout userSettingBirthdayTv;
    @BindView(R2.id.user_setting_icon_img)
    IQBRoundImageView userSettingIconImg;


    /**
     * The current profile. It is null until initData reads it from the arguments, and
     * updateStudent replaces it and also writes it back to the arguments.
     */
    private UserStudentEntity studentEntity;

    /**
     * Created by UserMainFragment.openDataPage. The entity is kept in the arguments, so the system
     * recreates the fragment with it through the no-argument constructor. It may be null, in which
     * case loadUserInfo leaves the views as they are.
     */
    UserDataFragment(UserStudentEntity studentEntity) {
        Bundle args = new Bundle();
        args.putSerializable("studentEntity", studentEntity);
        setArguments(args);
    }

    public UserDataFragment() {
    }

    @Override
    public int bindLayoutId() {
        return R.layout.user_data_fragment;
    }

    @Override
    protected void initData() {
        // Needs arguments: a fragment built with the no-argument constructor and never given
        // arguments gets null from getArguments here. The key matches the one used by the
        // constructor and by updateStudent.
        studentEntity = (UserStudentEntity) getArguments().getSerializable("studentEntity");
    }

    @Override
    public void initOnClicked() {
        // The listener is one shared instance, so the presenter is set before the views are wired.
        // Whichever fragment last called setPresenter decides which presenter every click reaches.
        UserInfoClickListener.getInstance().setPresenter(getPresenter());
        userDataBirthdayTv.setOnClickListener(UserInfoClickListener.getInstance());
        userSettingIconImg.setOnClickListener(UserInfoClickListener.getInstance());
        back.setOnClickListener(UserInfoClickListener.getInstance());
    }

    private void loadUserInfo() {
        if (studentEntity == null) return;

        // A birthday with neither '-' nor '/' is taken as a number and formatted as yyyy-MM-dd,
        // while '2010-03-07' or '2010/03/07' is shown as it is. A non-numeric value with no
        // separator makes parseLong throw.
        String birthday = studentEntity.getStudent().getBirthday();
        if (!birthday.contains("-") && !birthday.contains("/"))
            birthday = ConvertUtils.timeStamp2Date(Long.parseLong(birthday), "yyyy-MM-dd");

        userDataNameTv.setText(studentEntity.getStudent().getNickname());
        userDataBirthdayTv.setText(birthday);
        // The entity's icon holds a path that is appended to the server address from SPHelper to
        // form the load address.
        Glide.with(this).load(SPHelper.getServerAddress() + studentEntity.getStudent().getIcon()).into(userSettingIconImg);
    }

    @Override
    public void initView(View view) {
        titleBarTv.setText("个人资料");

        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17：用返回的图片Uri裁剪；18：用OpenSystemIntent保存的Uri裁剪
        switch (requestCode) {
            // 17 and 18 crop only on RESULT_OK.
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK)
                    getPresenter().startCrop(data.getData());
                break;
            case OpenSystemIntent.REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK)
                    getPresenter().startCrop(OpenSystemIntent.getUri());
                break;
            // Every other request code (the crop) goes to the presenter with its result code.
            default:
                getPresenter().switchUCropCode(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Glide's memory and disk caches are skipped, so a file rewritten at the same path is read
     * again instead of shown from an earlier cached copy.
     */
    public void loadIconFromFile(String fileUrl) {
        File imgFile = new File(fileUrl);
        Glide.with(this).load(imgFile).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(userSettingIconImg);
    }

    @Override
    public UserDataPresenter createPresenter() {
        return new UserDataPresenter(getAtyContext());
    }

    /**
     * Expects at least three dash-separated parts, or parts[2] throws. One-digit parts are
     * zero-padded, e.g. "2010-3-7" becomes "2010-03-07", before conversion and storage.
     * studentEntity must be non-null, since its current icon is sent with the update.
     */
    public void saveBirthday(String birthday) {
        String[] parts = birthday.split("-");
        for (int i = 0; i < parts.length; i++)
            if (parts[i].length() == 1) parts[i] = "0" + parts[i];

        // The padded date is turned into a value by getStringToDate and stored as text through the
        // + "" concatenation.
        SPHelper.saveBirthday(ConvertUtils.getStringToDate(parts[0] + "-" + parts[1] + "-" + parts[2], "yyyy-MM-dd") + "");
        getPresenter().updateUserData(studentEntity.getStudent().getIcon());
    }

    public void updateStudent(UserStudentEntity studentEntity) {
        this.studentEntity = studentEntity;
        // Writing to the arguments as well means a recreated fragment gets this entity rather than
        // the one it was first built with. getArguments must be non-null here.
        getArguments().putSerializable("studentEntity", studentEntity);
        loadUserInfo();
    }

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }
}

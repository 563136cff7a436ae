/*
 * The main user page shows the student's avatar, nickname, birthday and class time, and builds the
 * list of settings rows. initView first fills the name and avatar from values stored in SPHelper,
 * and initData asks UserMainPresenter to load student data. bindStudent takes a loaded entity,
 * overwrites the header with it and keeps it for openDataPage, which replaces the current fragment
 * with a UserDataFragment for that entity. Taps on the avatar, the card and every settings row go
 * to the shared SettingClickListener, which holds this fragment's presenter.
 */
package com.cyvevo.users.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;
import com.cyvevo.users.been.UserStudentEntity;
import com.cyvevo.users.contract.UserDownLoadView;
import com.cyvevo.users.listener.SettingClickListener;
import com.cyvevo.users.presenter.UserMainPresenter;

@Route(path = "/user/iqb/fragment/main")
public class UserMainFragment extends BaseFragment<UserDownLoadView, UserMainPresenter> implements UserDownLoadView {

    @BindView(R2.id.user_main_icon_img)
    IQBRoundImageView userMainIconImg;
    @BindView(R2.id.user_main_name_tv)
    IQBTextView userMainNameTv;
    @BindView(R2.id.user_main_birthday_tv)
    IQBTextView userMainBirthdayTv;
    @BindView(R2.id.user_class_time_tv)
    IQBTextView userClassTimeTv;
    @BindView(R2.id.user_card_linear)
    IQBLinearLayout userCardLinear;

    @BindView(R2.id.user_setting_item)
    IQBLinearLayout userSettingItem;

    /**
     * The last entity given to bindStudent. It is null before that, in which case openDataPage
     * passes null and the data page leaves its views as they are.
     */
    private UserStudentEntity studentEntity;

    public void bindStudent(UserStudentEntity entity) {
        this.studentEntity = entity;

        // Same rule as on the data page: a value with neither '-' nor '/' is parsed as a number
        // and formatted as yyyy-MM-dd.
        String birthday = entity.getStudent().getBirthday();
        if (!birthday.contains("-") && !birthday.contains("/"))
            birthday = ConvertUtils.timeStamp2Date(Long.parseLong(birthday), "yyyy-MM-dd");

        // The views may still be null if this runs before they are bound, so each one is checked.
        // The entity is stored either way.
        if (userMainBirthdayTv != null)
            userMainBirthdayTv.setText(birthday);
        if (userMainNameTv != null)
            userMainNameTv.setText(entity.getStudent().getNickname());

        // The course time total is split by 60 into the two labelled parts; for example, 135 gives
        // '2时15分' and 59 gives '0时59分'.
        String classTime = entity.getStudent().getCourseTimeOTNSum() / 60 + "时"
                + entity.getStudent().getCourseTimeOTNSum() % 60 + "分";
        if (userClassTimeTv != null)
            userClassTimeTv.setText(classTime);

        // An empty or null icon path shows the bundled default avatar instead of loading the bare
        // server address.
        if (userMainIconImg != null)
            if (TextUtils.isEmpty(entity.getStudent().getIcon()))
                userMainIconImg.setImageResource(R.drawable.user_default_avatar);
            else
                Glide.with(this).load(SPHelper.getServerAddress()
                        + entity.getStudent().getIcon()).into(userMainIconImg);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.user_main_fragment;
    }

    @Override
    protected void initData() {
        getPresenter().loadStudentData();
    }

    @Override
    public void initOnClicked() {
        // The presenter is set before any listener is registered, so taps on the avatar and card,
        // and on the rows added in initView, reach this presenter.
        SettingClickListener.getInstance().setPresenter(getPresenter());
        userMainIconImg.setOnClickListener(SettingClickListener.getInstance());
        userCardLinear.setOnClickListener(SettingClickListener.getInstance());
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView(View view) {
        // Falls back to findViewById for any header view that the binding has not set.
        if (null == userMainBirthdayTv)
            userMainBirthdayTv = view.findViewById(R.id.user_main_birthday_tv);
        if (null == userMainNameTv)
            userMainNameTv = view.findViewById(R.id.user_main_name_tv);
        if (null == userMainIconImg)
            userMainIconImg = view.findViewById(R.id.user_main_icon_img);

        userSettingItem = view.findViewById(R.id.user_setting_item);
        // The three arrays are matched by index, so each row's id, icon and label must stay in the
        // same position; each array holds six entries.
        int[] settingId = {R.id.password_setting,
                R.id.reset_mes_setting, R.id.privacy_setting, R.id.user_agreement_setting,
                R.id.versions_setting, R.id.out_login_setting};
        int[] img = {R.mipmap.personal_icon_password, R.mipmap.personal_icon_feedback, R.mipmap.personal_icon_privacy,
                R.mipmap.personal_icon_user_agreement, R.mipmap.personal_icon_setting, R.mipmap.personal_icon_quit};
        String[] content = {"修改密码", "反馈意见", "隐私条款", "用户协议", "版本检测", "退出登录"};
        for (int i = 0; i < settingId.length; i++) {
            // Each row is inflated without a parent, which the InflateParams suppression covers.
            View itemView = LayoutInflater.from(getAtyContext())
                    .inflate(R.layout.user_setting_item, null);
            itemView.findViewById(R.id.settings_item_icon)
                    .setBackgroundResource(img[i]);
            ((IQBTextView) itemView.findViewById(R.id.user_setting_content_item)).setText(content[i]);

            // The row takes the setting's id, so the view that reaches the shared listener on a
            // tap carries that id.
            itemView.setId(settingId[i]);
            itemView.setOnClickListener(SettingClickListener.getInstance());
            userSettingItem.addView(itemView);
        }

        userMainBirthdayTv = view.findViewById(R.id.user_main_birthday_tv);
        userMainNameTv = view.findViewById(R.id.user_main_name_tv);
        // Until bindStudent runs, the header shows the nickname and icon saved in SPHelper.
        userMainNameTv.setText(SPHelper.getNickName());
        userMainIconImg = view.findViewById(R.id.user_main_icon_img);
        if (TextUtils.isEmpty(SPHelper.getIcon()))
            userMainIconImg.setImageResource(R.drawable.user_default_avatar);
        else
            Glide.with(this).load(SPHelper.getServerAddress()
                    + SPHelper.getIcon()).into(userMainIconImg);
    }

    @Override
    public UserMainPresenter createPresenter() {
        return new UserMainPresenter(getAtyContext());
    }

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }

    public void openDataPage() {
        // The presenter's context is cast to BaseActivity, so it must be one. The new page
        // replaces whatever occupies the container id that the activity returns from
        // initFragmentId.
        new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                .init(new UserDataFragment(studentEntity),
                        ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
    }

}

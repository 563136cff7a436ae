/*
 * Collects a name and a birthday and passes both to ImproveDataOnePresenter when the next button
 * is pressed; RegisterPresenter opens this screen when sign-in reports an unfinished profile.
 * setBirthday fills the birthday field. Clicks on that field go to ImproveDataOneClickListener,
 * which is given this fragment's presenter first, while the back image uses LoginClickListener.
 */
package com.cyvevo.login.view.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.login.R;
import com.cyvevo.login.R2;
import com.cyvevo.login.contract2.ImproveDataOneView;
import com.cyvevo.login.listener.ImproveDataOneClickListener;
import com.cyvevo.login.listener.LoginClickListener;
import com.cyvevo.login.presenter2.ImproveDataOnePresenter;

public class ImproveDataOneFragment extends BaseFragment<ImproveDataOneView,ImproveDataOnePresenter> implements ImproveDataOneView {

    @BindView(R2.id.title_back_img)
    IQBImageView titleBackImg;
    @BindView(R2.id.title_left_tv)
    IQBTextView titleLeftTv;
    @BindView(R2.id.title_right_tv)
    IQBTextView titleRightTv;
    @BindView(R2.id.user_name_tv)
    IQBEditText userNameTv;
    @BindView(R2.id.user_birthday_tv)
    IQBTextView userBirthdayTv;
    @BindView(R2.id.next_bt)
    IQBButton nextBt;

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_improve_personal_one_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initOnClicked() {
        ImproveDataOneClickListener.getInstance().setPresenter(getPresenter());
        userBirthdayTv.setOnClickListener(ImproveDataOneClickListener.getInstance());
        titleBackImg.setOnClickListener(LoginClickListener.getInstance());
    }

    @Override
    public void initView(View view) {
        titleLeftTv.setText(getString(R.string.improve_personal_data));
        String text = getString(R.string.improve_personal_data_one);
        SpannableString spannableString=new SpannableString(text);
        // The color resource is turned into a hex string and parsed back into a color, then
        // applied from index 2 to the end. For a 10-character string, characters 2 through 9 are
        // colored and the first two keep the default color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#"+Integer.toHexString(getResources().getColor( R.color.yellow_tv_color)))),2,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置不完整个人信息资料文字
        titleRightTv.setText(spannableString);
    }

    @OnClick(R2.id.next_bt)
    void upUserData(){
        // Both texts are submitted as shown, including an empty name or an unset birthday.
        getPresenter().submitUserData(userNameTv.getText().toString(),userBirthdayTv.getText().toString());
    }


    @Override
    public ImproveDataOnePresenter createPresenter() {
        return new ImproveDataOnePresenter(getAtyContext());
    }

    /**
     * Writes a chosen date into the birthday text that upUserData later submits.
     */
    public void setBirthday(String date) {
        userBirthdayTv.setText(date);
    }
}

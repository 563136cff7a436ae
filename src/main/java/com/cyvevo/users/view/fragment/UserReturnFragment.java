/*
 * Backs a feedback screen where the user picks one of three categories, types a message and
 * submits it through UserReturnPresenterImpl. Which category is chosen is stored as a Boolean tag
 * on each category text view. initView starts with "other" marked, each select method marks one
 * and unmarks the rest, and submitFeedback turns the tags into a type string. initOnClicked routes
 * every click and text change to the object returned by FeedbackClickListener.getInstance(), after
 * handing it this fragment's presenter.
 */
package com.cyvevo.users.view.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBEditText;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.users.R;
import com.cyvevo.users.R2;
import com.cyvevo.users.listener.FeedbackClickListener;
import com.cyvevo.users.contract.UserPrivacyView;
import com.cyvevo.users.presenter.UserReturnPresenterImpl;

public class UserReturnFragment extends BaseFragment<UserPrivacyView, UserReturnPresenterImpl>
    implements UserPrivacyView {
    @BindView(R2.id.user_title_back)
    IQBImageView userTitleBack;
    @BindView(R2.id.type_software_disaster_tv)
    IQBTextView typeSoftwareDisasterTv;
    @BindView(R2.id.type_suggest_tv)
    IQBTextView typeSuggestTv;
    @BindView(R2.id.title_bar_tv)
    IQBTextView titleBarTv;
    @BindView(R2.id.type_other_tv)
    IQBTextView typeOtherTv;
    @BindView(R2.id.return_msg_content)
    IQBEditText returnMsgContent;
    @BindView(R2.id.return_commit_bt)
    IQBButton returnCommitBt;

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initOnClicked() {
        // The presenter is handed over before any view is wired, so the listener already has one
        // when the first event arrives.
        FeedbackClickListener.getInstance().setPresenter(getPresenter());
        typeSoftwareDisasterTv.setOnClickListener(FeedbackClickListener.getInstance());
        typeSuggestTv.setOnClickListener(FeedbackClickListener.getInstance());
        typeOtherTv.setOnClickListener(FeedbackClickListener.getInstance());
        returnCommitBt.setOnClickListener(FeedbackClickListener.getInstance());
        userTitleBack.setOnClickListener(FeedbackClickListener.getInstance());
        // The same listener object also receives edits to the message box, not only clicks.
        returnMsgContent.addTextChangedListener(FeedbackClickListener.getInstance());
    }

    @Override
    public int bindLayoutId() {
        return R.layout.user_return_fragment;
    }

    @Override
    public void initView(View view) {
        // Every tag must be set here because submitFeedback casts them to boolean, and unboxing a
        // null tag would throw. "other" starts marked, matching the default type string.
        typeSoftwareDisasterTv.setTag(false);
        typeSuggestTv.setTag(false);
        typeOtherTv.setTag(true);
        titleBarTv.setText("反馈意见");
    }

    @Override
    public UserReturnPresenterImpl createPresenter() {
        return new UserReturnPresenterImpl(getAtyContext());
    }

    /**
     * Marks the software-error category: its tag becomes true, with the selected shape and white
     * text. The other two get false tags, the plain shape and black text.
     */
    public void selectSoftwareDisasterType() {
        typeSoftwareDisasterTv.setTag(true);
        typeSuggestTv.setTag(false);
        typeOtherTv.setTag(false);

        typeSoftwareDisasterTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_select_bt_shape));
        typeSoftwareDisasterTv.setTextColor(getResources().getColor(R.color.colorWhite));
        typeSuggestTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_bt_shape));
        typeSuggestTv.setTextColor(getResources().getColor(R.color.tv_black_color));
        typeOtherTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_bt_shape));
        typeOtherTv.setTextColor(getResources().getColor(R.color.tv_black_color));
    }

    /**
     * Same pattern as selectSoftwareDisasterType, with the suggestion category as the marked one.
     */
    public void selectSuggestType() {
        typeSoftwareDisasterTv.setTag(false);
        typeSuggestTv.setTag(true);
        typeOtherTv.setTag(false);

        typeSuggestTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_select_bt_shape));
        typeSuggestTv.setTextColor(getResources().getColor(R.color.colorWhite));
        typeSoftwareDisasterTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_bt_shape));
        typeSoftwareDisasterTv.setTextColor(getResources().getColor(R.color.tv_black_color));
        typeOtherTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_bt_shape));
        typeOtherTv.setTextColor(getResources().getColor(R.color.tv_black_color));
    }

    /**
     * Same pattern again, restoring the state that initView starts from.
     */
    public void selectOtherType() {
        typeSoftwareDisasterTv.setTag(false);
        typeSuggestTv.setTag(false);
        typeOtherTv.setTag(true);

        typeOtherTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_select_bt_shape));
        typeOtherTv.setTextColor(getResources().getColor(R.color.colorWhite));
        typeSuggestTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_bt_shape));
        typeSuggestTv.setTextColor(getResources().getColor(R.color.tv_black_color));
        typeSoftwareDisasterTv.setBackground(getResources().getDrawable(R.drawable.user_imaginary_bt_shape));
        typeSoftwareDisasterTv.setTextColor(getResources().getColor(R.color.tv_black_color));
    }

    /**
     * Only the button's background changes here. Its click listener and enabled state are left
     * untouched, so a click is still delivered when the box is empty.
     */
    public void setCommitButtonState(boolean isEmpty) {
        if (isEmpty) {
            returnCommitBt.setBackgroundResource(R.drawable.login_btn_disable_shape);
        } else {
            returnCommitBt.setBackgroundResource(R.drawable.login_btn_select_shape);
        }
    }

    /**
     * Derives the type string from the tags. Later checks overwrite earlier ones, so "other" wins
     * over advice, which wins over software error. For example, tags false, true, false give
     * "Feedback_Advice". With no true tag the default "Feedback_Other" stays.
     */
    public void submitFeedback() {
        String feedbackType = "Feedback_Other";
        if ((boolean) typeSoftwareDisasterTv.getTag()) {
            feedbackType = "Feedback_Software_Err";
        }
        if ((boolean) typeSuggestTv.getTag()) {
            feedbackType = "Feedback_Advice";
        }
        if ((boolean) typeOtherTv.getTag()) {
            feedbackType = "Feedback_Other";
        }
        // The message text is passed as typed, without trimming or an emptiness check here.
        getPresenter().submitFeedback(returnMsgContent.getText().toString(), feedbackType);
    }
}

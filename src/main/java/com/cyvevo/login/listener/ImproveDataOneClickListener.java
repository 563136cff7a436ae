/*
 * Handles clicks on the first profile-completion screen. Title-bar buttons go to the shared base
 * handling, and the birthday field opens a date picker whose confirm passes the chosen date to the
 * presenter. One lazily created instance serves every screen, so setPresenter must be called
 * before a click reaches getPresenter.
 */
package com.cyvevo.login.listener;

import android.view.View;

import com.cyvevo.api.widget.dialog.ListPickDialog;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter.PresenterClickListener;
import com.cyvevo.login.presenter2.ImproveDataOnePresenter;

public class ImproveDataOneClickListener extends PresenterClickListener<ImproveDataOnePresenter> {

    /**
     * Kept on the shared instance across dialogs; the dialog's confirm sets it to the shown date
     * first.
     */
    private String birthday;
    private static ImproveDataOneClickListener instance;

    /**
     * Synchronized so that two callers arriving at once cannot each create an instance; the
     * private constructor makes this the only way to get one.
     */
    public static synchronized ImproveDataOneClickListener getInstance() {
        if (instance == null) instance = new ImproveDataOneClickListener();
        return instance;
    }

    private ImproveDataOneClickListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the birthday field opens the picker; any other id ends after the base handling.
        if (v.getId() == R.id.user_birthday_tv){
            new ListPickDialog.Builder<>(getPresenter().getContext())
                    .initTitle(getPresenter().getContext().getString(R.string.birthday_select_title))
                    .onDateSelectedListener((year, month, day) -> {
                        // Joined without padding, so 2001, 3, 7 becomes "2001-3-7".
                        birthday = year + "-" + month + "-" + day;
                    })
                    .initCancelClick(v1 -> {})
                    .initCountersignClick(v1 -> {
                        getPresenter().showBirthday(birthday);
                    })
                    .create()
                    .show();
        }

    }
}

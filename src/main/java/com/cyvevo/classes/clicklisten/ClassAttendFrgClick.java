/*
 * A single lazily created click handler, tied to a ClassAttendPresenterFrg through BaseOnClick.
 * Its onClick passes the view to the base class and does nothing else. getInstance is
 * synchronized, so two first calls at the same time still yield one instance.
 */
package com.cyvevo.classes.clicklisten;

import android.view.View;

import com.cyvevo.classes.presenter.impl.ClassAttendPresenterFrg;

public class ClassAttendFrgClick extends BaseOnClick<ClassAttendPresenterFrg> {

    private static ClassAttendFrgClick mClassAttendFrgClick ;
    private ClassAttendFrgClick(){}

    public static synchronized ClassAttendFrgClick getInstance() {
        if (mClassAttendFrgClick == null){
            mClassAttendFrgClick = new ClassAttendFrgClick();
        }
        return mClassAttendFrgClick;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}

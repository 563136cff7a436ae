/*
 * A single lazily created click handler for the class prepare activity. onClick only passes the
 * view to BaseOnClick.
 */
package com.cyvevo.classes.clicklisten;

import android.view.View;

import com.cyvevo.classes.presenter.impl.ClassPreparePresenterAct;

public class ClassPrepareActClick extends BaseOnClick<ClassPreparePresenterAct> {

    private static ClassPrepareActClick mClassPrepareActClick ;
    private ClassPrepareActClick(){}

    public static synchronized ClassPrepareActClick getInstance() {
        if (mClassPrepareActClick == null){
            mClassPrepareActClick = new ClassPrepareActClick();
        }
        return mClassPrepareActClick;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}

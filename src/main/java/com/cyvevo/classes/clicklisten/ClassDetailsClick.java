/*
 * Click handler for the class details screen. Any click, whatever its view, swaps the
 * ClassPrepareActivity's fragment container over to a ClassPhotoFragment. That fragment is built
 * from the details view's current selection. The single shared instance is created lazily in
 * getInstance.
 */
package com.cyvevo.classes.clicklisten;

import android.view.View;

import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.classes.presenter.impl.ClassDetailsPresenterFrg;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassPhotoFragment;

public class ClassDetailsClick extends BaseOnClick<ClassDetailsPresenterFrg> {

    private static ClassDetailsClick mClassDetailsClick ;
    private ClassDetailsClick(){}

    public static synchronized ClassDetailsClick getInstance() {
        if (mClassDetailsClick == null){
            mClassDetailsClick = new ClassDetailsClick();
        }
        return mClassDetailsClick;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The presenter's context has to be a ClassPrepareActivity, because it is cast both for
        // the bridge and for the container id. replace() swaps out whatever fragment is showing
        // instead of stacking on top of it.
        new FragmentBridgeImpl((ClassPrepareActivity)getPresenter().getContext())
                .init(new ClassPhotoFragment(getPresenter().getView().getSelect()),
                        ((ClassPrepareActivity) getPresenter().getContext()).initFragmentId())
                .replace();
    }
}

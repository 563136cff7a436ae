/*
 * Runs the photo picker page inside ClassPrepareActivity. It loads device media through the model
 * and flattens the grouped result into one list for the fragment. For back and detail navigation
 * it casts getContext() to ClassPrepareActivity and replaces the fragment in that activity's
 * container, passing on the image paths the view holds.
 */
package com.cyvevo.classes.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.been.MediaBean;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.utils.GetPhotoUtils;
import com.cyvevo.classes.model.ClassPhotoModel;
import com.cyvevo.classes.presenter.IClassPhotoPresenterFrg;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassDetailsFragment;
import com.cyvevo.classes.view.fragment.ClassPhotoFragment;
import com.cyvevo.classes.view.fragment.ClassPrepareFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassPhotoPresenterFrg extends BasePresenter<ClassPhotoModel, ClassPhotoFragment> implements IClassPhotoPresenterFrg {

    public ClassPhotoPresenterFrg(Context context) {
        super(context);
    }

    @Override
    public void back() {
        new FragmentBridgeImpl((ClassPrepareActivity) getContext())
                .init(new ClassPrepareFragment(getView().getImgPaths()), ((ClassPrepareActivity) getContext()).initFragmentId()).replace();
    }

    @Override
    public void initPhoto() {
        getModel().initPhoto(getContext(), new GetPhotoUtils.PhotoCallBack() {
            // The list is a field of the callback object, so each refreshUI call appends to what
            // earlier calls added, and the view receives the running total.
            List<MediaBean> list = new ArrayList<>();

            @Override
            public void refreshUI(HashMap<String,List<MediaBean>> map) {
                // Albums are merged in the key iteration order of the HashMap, which that class
                // does not fix.
                for (String name : map.keySet()) {
                    list.addAll(map.get(name));
                }
                getView().refreshUI(list);
            }
        });
    }

    @Override
    public void seeDetails(String path) {
        new FragmentBridgeImpl((ClassPrepareActivity) getContext())
                .init(new ClassDetailsFragment(getView().getImgPath(), path), ((ClassPrepareActivity) getContext()).initFragmentId()).replace();
    }

    @Override
    public ClassPhotoModel bindModel() {
        return new ClassPhotoModel(getContext());
    }
}

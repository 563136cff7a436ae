/*
 * Lets the user gather images before class in a three-column grid whose last cell is an add tile,
 * and switch between adding them to the course and deleting them. Paths given to the constructor
 * seed the adapter. Otherwise the list is filled from paths the presenter supplies through
 * refreshListImg, skipping any already shown, and the presenter can add single paths with refresh.
 * Every clickable view, including the add tile and the grid items, reports to one singleton click
 * handler bound to the presenter. Camera and crop results come back through onActivityResult to
 * the presenter.
 */
package com.cyvevo.classes.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBRecyclerView;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.classes.R;
import com.cyvevo.classes.R2;
import com.cyvevo.classes.adapter.ClassPrepareAdapter;
import com.cyvevo.classes.clicklisten.ClassPrepareFrgClick;
import com.cyvevo.classes.presenter.impl.ClassPreparePresenterFrg;
import com.cyvevo.classes.ui.IClassPrepareFragmentUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 课前准备
 */
public class ClassPrepareFragment extends BaseFragment<IClassPrepareFragmentUI,ClassPreparePresenterFrg>implements IClassPrepareFragmentUI {

    @BindView(R2.id.class_prepare_list)
    IQBRecyclerView classPrepareList;
    @BindView(R2.id.add_class_prepare_bt)
    IQBButton addClassPrepareBt;
    @BindView(R2.id.delete_img)
    IQBImageView deleteImg;
    @BindView(R2.id.back_img)
    IQBImageView backImg;

    /**
     * This list is non-empty only when the fragment was built with paths, and in that case
     * refreshListImg ignores lists from the presenter.
     */
    private ArrayList<String> givenPaths = new ArrayList<>();

    private ClassPrepareAdapter classPrepareAdapter;
    /**
     * This is the image inside the footer add tile. It is created in initData, so initOnClicked
     * must run after initData.
     */
    private IQBRoundImageView classPrepareItem;

    public ClassPrepareFragment() {
    }

    public ClassPrepareFragment(ArrayList<String> paths) {
        givenPaths.addAll(paths);
    }


    @Override
    public int bindLayoutId() {
        return R.layout.class_prepare_fragment;
    }

    @Override
    protected void initData() {
        showLoading();
        classPrepareAdapter = new ClassPrepareAdapter(givenPaths, getAtyContext());
        classPrepareAdapter.bindCallBack(getPresenter());
        // The footer is inflated without a parent, given rounded corners and the add background,
        // and has its selection label hidden so that it acts as an add button rather than a photo.
        View view = LayoutInflater.from(getAtyContext()).inflate(R.layout.class_prepare_item, null);
        classPrepareItem = view.findViewById(R.id.class_prepare_item_img);
        classPrepareItem.setmBorderRadius(50);
        view.findViewById(R.id.img_select_tv).setVisibility(View.GONE);
        classPrepareItem.setBackgroundResource(R.mipmap.classroom_uploading_add);
        classPrepareAdapter.addFooterView(view);
        getPresenter().getClassPrepareImg();
        getPresenter().upListImg();
    }

    @Override
    public void initOnClicked() {
        ClassPrepareFrgClick.getInstance().initPresenter(getPresenter());
        addClassPrepareBt.setOnClickListener(ClassPrepareFrgClick.getInstance());
        classPrepareItem.setOnClickListener(ClassPrepareFrgClick.getInstance());
        classPrepareAdapter.setItemClickListener(ClassPrepareFrgClick.getInstance());
        deleteImg.setOnClickListener(ClassPrepareFrgClick.getInstance());
        backImg.setOnClickListener(ClassPrepareFrgClick.getInstance());
    }

    @Override
    public void initView(View view) {
        // The button's tag records delete mode as a Boolean and starts at false. isDelete keeps it
        // in step with the adapter.
        addClassPrepareBt.setTag(false);
        classPrepareList.setLayoutManager(new GridLayoutManager(getAtyContext(), 3));
        classPrepareList.setAdapter(classPrepareAdapter);
    }

    @Override
    public void isDelete() {
        // The tag and label follow the adapter's mode: true shows the delete label and false shows
        // the add-to-course label.
        boolean isDelete = classPrepareAdapter.isDelete();
        addClassPrepareBt.setTag(isDelete);
        if (isDelete){
            addClassPrepareBt.setText("删除");
        }else {
            addClassPrepareBt.setText("添加到课程");
        }
    }

    @Override
    public void listDelete() {
      classPrepareAdapter.listDelete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo taken for REQUEST_CAMERA starts cropping on the URI from OpenSystemIntent. Every
        // other result is handed to switchUCropCode.
        if (requestCode == OpenSystemIntent.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            getPresenter().startCrop(OpenSystemIntent.getUri());
        }else { getPresenter().switchUCropCode(requestCode, resultCode, data);
         }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The delete icon is shown only while the fragment is resumed.
        deleteImg.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        deleteImg.setVisibility(View.VISIBLE);
    }


    @Override
    public void refresh(String path) {
        classPrepareAdapter.addString(path);
    }

    @Override
    public void refreshListImg(String path) {
        getPresenter().upListImg(path);
    }

    @Override
    public void setSelect(String path) {
        classPrepareAdapter.setSelect(path);
    }

    @Override
    public void showDetails(int position) {
        classPrepareAdapter.getData(position);
    }

    @Override
    public ClassPreparePresenterFrg createPresenter() {
        return new ClassPreparePresenterFrg(getAtyContext());
    }

    @Override
    public ArrayList<String> getListPath() {
        return classPrepareAdapter.getData();
    }

    @Override
    public void refreshListImg(List<String> paths) {
        // Given paths take priority, so presenter lists are dropped whenever the fragment started
        // with paths.
        if (givenPaths.size() != 0)return;
        for (String path:paths){
            // The check reads the adapter's data on each pass, so a path that is already shown or
            // repeated in the input is added only once. For example, with data [a] and paths [a,
            // b, b], a single b is added.
            if (!getListPath().contains(path)){
                classPrepareAdapter.addString(path);
            }
        }
    }

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }
}

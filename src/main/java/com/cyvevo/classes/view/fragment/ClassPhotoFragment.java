/*
 * Shows a three-column grid of class photos and keeps track of which image paths the user has
 * picked. The presenter loads media and hands it back through refreshUI, which fills the adapter
 * and then re-applies the paths the fragment was created with, while setSelect passes single
 * selections on to the adapter. The add and back buttons share one singleton click handler that is
 * given this fragment's presenter. getImgPaths writes the adapter's current paths back into the
 * list passed to the constructor.
 */
package com.cyvevo.classes.view.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.been.MediaBean;
import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBRecyclerView;
import com.cyvevo.classes.R;
import com.cyvevo.classes.R2;
import com.cyvevo.classes.adapter.ClassPhotoAdapter;
import com.cyvevo.classes.clicklisten.ClassPhotoFrgClick;
import com.cyvevo.classes.presenter.impl.ClassPhotoPresenterFrg;
import com.cyvevo.classes.ui.IClassPhotoFragmentUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassPhotoFragment extends BaseFragment<IClassPhotoFragmentUI,ClassPhotoPresenterFrg>implements IClassPhotoFragmentUI {

    @BindView(R2.id.class_photo_list)
    IQBRecyclerView classPhotoList;
    @BindView(R2.id.add_class_photo_bt)
    IQBButton addClassPhotoBt;
    @BindView(R2.id.back_img)
    IQBImageView backImg;

    private ClassPhotoAdapter classPhotoAdapter;
    /**
     * This is the caller's list object itself, not a copy, so getImgPaths overwrites its contents.
     */
    private List<String> listPath;

    public ClassPhotoFragment(List<String> listPath) {
        this.listPath = listPath;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.class_photo_fragment;
    }

    @Override
    protected void initData() {
        getPresenter().initPhoto();
        // initView reads this field, so initData has to have run before it.
        classPhotoAdapter = new ClassPhotoAdapter(new ArrayList<>(), getAtyContext());
    }

    @Override
    public void initOnClicked() {
        ClassPhotoFrgClick.getInstance().initPresenter(getPresenter());
        addClassPhotoBt.setOnClickListener(ClassPhotoFrgClick.getInstance());
        backImg.setOnClickListener(ClassPhotoFrgClick.getInstance());
    }

    @Override
    public void initView(View view) {
        classPhotoList.setLayoutManager(new GridLayoutManager(getAtyContext(),3));
        classPhotoList.setAdapter(classPhotoAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshUI(List<MediaBean> list) {
        classPhotoAdapter.refresh(list);
        // This runs after refresh, so the constructor's paths are applied to the newly loaded
        // media list.
        classPhotoAdapter.addPath(listPath);
    }

    @Override
    public void setSelect(String path) {
        classPhotoAdapter.setSelect(path);
    }

    @Override
    public ClassPhotoPresenterFrg createPresenter() {
        return new ClassPhotoPresenterFrg(getAtyContext());
    }

    @Override
    public Map<String, Boolean> getImgPath() {
        return classPhotoAdapter.getMap();
    }

    @Override
    public ArrayList getImgPaths() {
        // Clears and refills the constructor's list in place, so whoever supplied it sees the same
        // paths. The cast below only works if that list is an ArrayList.
        listPath.clear();
        listPath.addAll(classPhotoAdapter.getImgPaths());
        return (ArrayList) listPath;
    }

    @Override
    public LifecycleOwner bindLifecycle() {
        return this;
    }
}

/*
 * Handles the class prepare fragment through one shared instance. A tap on an image tile first
 * checks permissions and the 20-image cap, then opens a bottom popup. This class also listens to
 * that popup's two items: the top item takes a photo and the bottom item adds a
 * ClassPhotoFragment. Other taps create the prepared class, toggle delete mode, toggle a selection
 * or finish the activity. A list item click opens details for its position.
 */
package com.cyvevo.classes.clicklisten;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.base.view.activity.FrameActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.widget.pop.BottomItemPop;
import com.cyvevo.classes.R;
import com.cyvevo.classes.presenter.impl.ClassPreparePresenterFrg;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.fragment.ClassPhotoFragment;
import com.cyvevo.classes.view.fragment.ClassPrepareFragment;

public class ClassPrepareFrgClick extends BaseOnClick<ClassPreparePresenterFrg>
        implements BottomItemPop.OnPopTopItemClickListener,
        BaseRecycleAdapter.OnItemClickListener,
        BottomItemPop.OnPopDownItemClickListener {

    private static ClassPrepareFrgClick mClassPrepareClick ;
    private ClassPrepareFrgClick(){}

    public static synchronized ClassPrepareFrgClick getInstance() {
        if (mClassPrepareClick == null){
            mClassPrepareClick = new ClassPrepareFrgClick();
        }
        return mClassPrepareClick;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.class_prepare_item_img){
            // Stops here when PermissionDetection returns false, so no popup appears.
            if (!getPresenter().PermissionDetection()){
                return;
            }
            // With 20 or more paths already listed, for example 20, a toast says only 20 images
            // can be chosen and no popup is shown.
            if (getPresenter().getImgPathList().size() >= 20) {
                ToastUtils.showShort("只可以选择20张图片哦！");
                return;
            }
                BottomItemPop bottomItemPop = new BottomItemPop(getPresenter().getContext());
                bottomItemPop.setOnTopItemClickListener(this);
                bottomItemPop.setOnDownItemClickListener(this);
                // The popup sits at the bottom centre of the window. This instance receives both
                // of its item callbacks.
                bottomItemPop.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        }else if (view.getId() == R.id.add_class_prepare_bt){
            // The tag must be a Boolean, because a null tag throws when unboxed. When it is true,
            // the listed items are deleted before the class is created.
            if ((Boolean) view.getTag()){
                getPresenter().getView().listDelete();
                getPresenter().setClassPrepareCreate();
            }else {
                getPresenter().setClassPrepareCreate();
            }
        }else if (view.getId() == R.id.delete_img){
            // Delete mode is switched through the view's isDelete.
            getPresenter().getView().isDelete();
        }else if (view.getId() == R.id.img_select_tv){
            getPresenter().getView().setSelect((String) view.getTag());
        }else if (view.getId() == R.id.back_img){
            ((FrameActivity)getPresenter().getContext()).finish();
        }
    }


    @Override
    public void onDownItemClick() {
        // addFragment then commit puts the photo fragment on top of the current one instead of
        // replacing it. The new fragment receives the current path list, so getView() has to be a
        // ClassPrepareFragment.
        new FragmentBridgeImpl((ClassPrepareActivity)getPresenter().getContext()).init(new ClassPhotoFragment(((ClassPrepareFragment)getPresenter().getView()).getListPath()),
                ((ClassPrepareActivity) getPresenter().getContext()).initFragmentId()).addFragment().commit();
    }

    @Override
    public void onItemClick(int postion) {
        // The clicked position goes straight to showDetails.
        getPresenter().getView().showDetails(postion);
    }

    @Override
    public void onTopItemClick() {
        // The presenter's context must be an Activity for the camera intent to start from it.
        OpenSystemIntent.takePhoto((Activity) getPresenter().getContext());
    }

}

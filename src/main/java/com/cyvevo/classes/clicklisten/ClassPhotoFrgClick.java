/*
 * Handles clicks on the photo picker fragment through one shared instance. A tap on the select
 * marker toggles the selection named by the view's tag. A tap on an image opens its details, and
 * both the add button and the back button return through the presenter. onItemClick is an empty
 * callback.
 */
package com.cyvevo.classes.clicklisten;

import android.view.View;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.classes.R;
import com.cyvevo.classes.presenter.impl.ClassPhotoPresenterFrg;

public class ClassPhotoFrgClick extends BaseOnClick<ClassPhotoPresenterFrg>
        implements BaseRecycleAdapter.OnItemClickListener {

    private static ClassPhotoFrgClick mClassPhotoClick ;
    private ClassPhotoFrgClick(){}

    public static synchronized ClassPhotoFrgClick getInstance() {
        if (mClassPhotoClick == null){
            mClassPhotoClick = new ClassPhotoFrgClick();
        }
        return mClassPhotoClick;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.img_select_tv){
            // The tag holds the image's path string, which setSelect takes as its key.
            getPresenter().getView().setSelect((String) view.getTag());
        }else if (view.getId() == R.id.class_prepare_item_img){
            getPresenter().seeDetails((String) view.getTag());
        }else if (view.getId() == R.id.add_class_photo_bt){
            // Confirming with the add button leaves the same way as back. What is kept from the
            // selection depends on the presenter's back().
            getPresenter().back();
        }else if (view.getId() == R.id.back_img){
            getPresenter().back();
        }
    }

    @Override
    public void onItemClick(int postion) {

    }

}

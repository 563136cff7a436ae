/*
 * Photo picker view contract: refreshes from MediaBean lists, returns chosen image paths as
 * Object, and marks a path selected.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.been.MediaBean;

import java.util.List;

public interface IClassPhotoFragmentUI extends BaseView {
    void refreshUI(List<MediaBean> listImage);

    Object getImgPath();

    Object getImgPaths();

    void setSelect(String path);
}

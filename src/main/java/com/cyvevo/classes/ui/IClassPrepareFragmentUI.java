package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

import java.util.List;

public interface IClassPrepareFragmentUI extends BaseView {
    void isDelete();

    List<String> getListPath();

    void setSelect(String path);

    void refresh(String path);

    void refreshListImg(List<String> list);

    /**
     * Overload: refreshes from a single path rather than a list of paths.
     */
    void refreshListImg(String path);

    void showDetails(int position);

    void listDelete();
}

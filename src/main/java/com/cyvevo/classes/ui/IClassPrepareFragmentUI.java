package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

import java.util.List;

public interface IClassPrepareFragmentUI extends BaseView {
    void isDelete();

    List<String> getListPath();

    void setSelect(String jsonData);

    void refresh(String jsonData);

    void refreshListImg(List<String> list);

    /**
     * Overload: refreshes from a single id rather than a list of paths.
     */
    void refreshListImg(String id);

    void showDetails(int position);

    void listDelete();
}

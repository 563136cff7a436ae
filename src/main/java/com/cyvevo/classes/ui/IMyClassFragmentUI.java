/*
 * View contract for a class list: refreshes with ClassesListEntity items, toggles clickability,
 * and returns a class count for a teacher uid.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.patriarch.been.ClassesListEntity;

import java.util.List;

public interface IMyClassFragmentUI extends BaseView {

    int getClassNum(String teacherUid);

    void setEnabled(boolean isClick);

    void refreshClassList(List<ClassesListEntity> classesListEntities);
}

/*
 * View contract that hands back the current selection as a raw List.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

import java.util.List;

public interface IClassDetailsFragmentUI extends BaseView {
    List getSelect();
}

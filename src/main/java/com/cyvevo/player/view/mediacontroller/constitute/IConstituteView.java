/*
 * Assembles controller layers into a view group. init takes the target ViewGroup, and every method
 * returns an IConstituteView, so calls can be chained.
 */
package com.cyvevo.player.view.mediacontroller.constitute;

import android.view.ViewGroup;

/**
 * 控制器视图组合操作
 */
public interface IConstituteView {

    IConstituteView init(ViewGroup viewGroup);

    IConstituteView addAdvertisingView();

    IConstituteView addBarrageView();

    IConstituteView addTopColumnView();

    IConstituteView addLeftColumnView();

    IConstituteView addRightColumnView();

    IConstituteView addBelowColumnView();

    IConstituteView addLoadingView();

    IConstituteView addNavigationView();

}

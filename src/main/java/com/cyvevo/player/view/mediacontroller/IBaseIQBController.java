/*
 * Two setup calls shared by the playback and live controller contracts.
 */
package com.cyvevo.player.view.mediacontroller;

import com.cyvevo.player.view.mediagroup.BaseGroup;

/**
 * Controller初始化方法
 */
public interface IBaseIQBController {

    void initViewConfig();

    void initConstituteView(BaseGroup group);

}

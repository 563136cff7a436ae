/*
 * Presenter contract for a fragment: reload its data and send the leave-channel request.
 */
package com.cyvevo.classes.presenter;

public interface IClassAttendPresenterFrg {

    void refreshData();

    void leaveChannelHttp();
}

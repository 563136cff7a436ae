/*
 * Bridges the live class presenter and the live player's controller. initView attaches a LiveHost
 * to the layout and registers the presenter for the controller's callbacks. initOnClicked then
 * asks the presenter for a live token and for fresh data, and the presenter's results arrive
 * through the IClassAttendFragmentUI methods. Nearly every one of those methods passes its
 * arguments straight to the controller, so the controller field is shared state that all of them
 * depend on.
 */
package com.cyvevo.classes.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.R;
import com.cyvevo.classes.clicklisten.ClassAttendFrgClick;
import com.cyvevo.classes.presenter.impl.ClassAttendPresenterFrg;
import com.cyvevo.classes.ui.IClassAttendFragmentUI;
import com.cyvevo.classes.view.wight.ClassLeaveChannelDialog;
import com.cyvevo.player.host.live.LiveHost;
import com.cyvevo.player.view.mediacontroller.IIQBLiveController;

/**
 * The live class: the live player (the teacher's video, the controller's buttons, the PPT,
 * whiteboard and pictures layer). It joins the class's audio/video channel, shows the class's
 * prepared pictures, and carries out the teacher's commands that the presenter receives.
 */
public class ClassAttendFragment extends BaseFragment<IClassAttendFragmentUI, ClassAttendPresenterFrg>
        implements IClassAttendFragmentUI {

    /**
     * Taken from the LiveHost in initView and null until then; every forwarding method below
     * dereferences it.
     */
    private IIQBLiveController controller;

    @Override
    public int bindLayoutId() {
        return R.layout.class_attend_fragment;
    }

    @Override
    public ClassAttendPresenterFrg createPresenter() {
        return new ClassAttendPresenterFrg(getAtyContext());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        // The controller is read from the host only after attachTo. The presenter is registered as
        // its callback so that player events reach the presenter.
        LiveHost host = new LiveHost();
        host.attachTo((ViewGroup) view.findViewById(R.id.class_attend_live_layout));
        controller = host.getController();
        controller.onControllerCallBack(getPresenter());
    }

    @Override
    public void initOnClicked() {
        // The presenter is handed to the click handler before the token and data requests start.
        // joinChannel, which uses the controller, is the method that receives a channel and a
        // token.
        ClassAttendFrgClick.getInstance().initPresenter(getPresenter());
        getPresenter().getLiveToken();
        getPresenter().refreshData();
    }

    @Override
    public void joinChannel(String channel, String token) {
        // The argument order differs from this method's own: the controller takes the token first,
        // then the channel, then the user id stored in SPHelper.
        controller.joinChannel(token, channel, SPHelper.getUId());
    }

    /**
     * Asks first; leaving tells the server, then closes the class.
     */
    @Override
    public void leaveChannel() {
        // Nothing is torn down here. controller.destroy and finishing the activity wait until
        // leaveSucceed is called.
        new ClassLeaveChannelDialog(getAtyContext()).show(() -> getPresenter().leaveChannelHttp());
    }

    @Override
    public void leaveSucceed() {
        // The controller is destroyed before the activity finishes, which releases the player
        // while this fragment still holds a reference to it.
        controller.destroy();
        getAtyContext().finish();
    }

    @Override
    public void setIsPen(boolean isPen) {
        controller.setIsPen(isPen);
    }

    @Override
    public void voiceCtl(boolean isOpen) {
        controller.voiceCtl(isOpen);
    }

    @Override
    public void bindImgList(String imgUrls) {
        controller.bindImgList(imgUrls);
    }

    @Override
    public void showPPT(String data) {
        controller.showPPT(data);
    }

    /**
     * "true" shows the PPT, anything else hides it.
     */
    @Override
    public void isShowPPT(String data) {
        // Boolean.parseBoolean ignores case, so "TRUE" also shows the PPT, while null or "1" hides
        // it.
        controller.isShowPPT(Boolean.parseBoolean(data));
    }

    @Override
    public void pptPlay() {
        controller.pptPlay();
    }

    @Override
    public void pptPrev() {
        controller.pptPrev();
    }

    @Override
    public void pptNext() {
        controller.pptNext();
    }

    @Override
    public void pptSync(String page, String step) {
        // Page and step are passed on as strings; this method does no parsing.
        controller.pptSync(page, step);
    }

    @Override
    public void drawCtlTypeBegin(float x, float y) {
        controller.drawCtlTypeBegin(x, y);
    }

    @Override
    public void drawCtlTypeMove(float x, float y) {
        controller.drawCtlTypeMove(x, y);
    }

    @Override
    public void drawCtlTypeEnd() {
        controller.drawCtlTypeEnd();
    }

    /**
     * These PPT strokes take doubles, and their end call carries a position, unlike the whiteboard
     * stroke end above, which carries none.
     */
    @Override
    public void pptDrawCtlTypeBegin(double x, double y) {
        controller.pptDrawCtlTypeBegin(x, y);
    }

    @Override
    public void pptDrawCtlTypeMove(double x, double y) {
        controller.pptDrawCtlTypeMove(x, y);
    }

    @Override
    public void pptDrawCtlTypeEnd(double x, double y) {
        controller.pptDrawCtlTypeEnd(x, y);
    }

    @Override
    public void drawCtlTypeClear() {
        controller.drawCtlTypeClear();
    }

    @Override
    public void drawCtlImageOpen() {
        controller.drawCtlImageOpen();
    }

    @Override
    public void drawCtlImageClose() {
        controller.drawCtlImageClose();
    }

    @Override
    public void drawCtlImageChange(String data) {
        controller.drawCtlImageChange(data);
    }

    /**
     * The teacher's label is the report card.
     */
    @Override
    public void openLabel() {
        controller.checkScore();
    }

    @Override
    public void raiseHand() {
        controller.raiseHand();
    }
}

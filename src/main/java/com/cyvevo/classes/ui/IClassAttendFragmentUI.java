/*
 * View contract for the live class screen, through which a presenter drives it. It covers pen
 * mode, voice, joining and leaving a channel, slide display and paging, strokes on the board and
 * on slides, image overlays, labels and hand raising.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

public interface IClassAttendFragmentUI extends BaseView {
    void setIsPen(boolean isPen);

    void voiceCtl(boolean isOpen);

    void leaveChannel();

    void joinChannel(String channel, String token);

    void leaveSucceed();

    void bindImgList(String imgUrls);

    void showPPT(String data);

    void pptPlay();

    void pptPrev();

    void pptNext();

    void isShowPPT(String data);

    void pptSync(String page, String step);

    void drawCtlTypeBegin(float x, float y);

    void drawCtlTypeMove(float x, float y);

    void drawCtlTypeEnd();

    /**
     * Slide strokes use double coordinates where board strokes use float, and the slide end event
     * carries a point while the board one does not.
     */
    void pptDrawCtlTypeBegin(double x, double y);

    void pptDrawCtlTypeMove(double x, double y);

    void pptDrawCtlTypeEnd(double x, double y);

    void drawCtlTypeClear();

    void drawCtlImageOpen();

    void drawCtlImageClose();

    void drawCtlImageChange(String data);

    void openLabel();

    void raiseHand();

}

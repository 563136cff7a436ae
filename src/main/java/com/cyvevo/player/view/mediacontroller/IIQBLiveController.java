/*
 * Operations of a live-class controller: slideshow display, page sync and paging, class flow such
 * as joining and leaving a channel, hand and audio toggles, and drawing strokes sent as begin,
 * move and end points. A ControllerCallBack registered through onControllerCallBack gives the
 * controller a way to call back into its owner.
 */
package com.cyvevo.player.view.mediacontroller;

import com.cyvevo.player.view.plugin.impl.LivePlugin;

public interface IIQBLiveController extends IBaseIQBController {

    void isShowPPT(boolean isShowPPT);//是否是ｐｐｔ模式

    void onControllerCallBack(ControllerCallBack controllerCallBack);

    void pptSync(String page, String step);

    void showPPT(String pptUrl);

    void pptPrev();

    void pptNext();

    void intentPrepare();  //准备上课

    void leaveChannel();  //下课

    void checkScore();   //成绩单

    void raiseHand();  //举手

    void handsUp();  //放下手

    void openCloseLoudspeaker(boolean isOpen);  //扬声器

    void openCloseMicrophone(boolean isOpen);  //麦克风

    void timeClass();   //计时器

    void visiblePreImgList(Boolean visible);

    void bindImgList(String url);

    void removeImg(String allImage);

    void notifyMsg(int number);

    void pptPlay();

    /**
     * Slideshow strokes take double coordinates, while the board strokes below take float, and
     * drawCtlTypeEnd takes no point.
     */
    void pptDrawCtlTypeBegin(double x, double y);

    void pptDrawCtlTypeMove(double x, double y);

    void pptDrawCtlTypeEnd(double x, double y);

    void drawCtlTypeClear();

    void drawCtlTypeBegin(float x, float y);

    void drawCtlTypeMove(float x, float y);

    void drawCtlTypeEnd();

    void drawCtlImageOpen();

    void drawCtlImageClose();

    void drawCtlImageChange(String imgUrl);

    void returnVideo();

    void destroy();

    void setIsPen(boolean isPen);

    void voiceCtl(boolean on);

    /**
     * Token, channel and user id are all passed as strings.
     */
    void joinChannel(String token, String channel, String uid);

    void bindPlugin(LivePlugin plugin);

    /**
     * Callback set through onControllerCallBack. It holds label opening, class start and end, hand
     * lowering and image removal.
     */
    interface ControllerCallBack {

        void openLabel();

        void intentPrepare();

        void leaveChannel();

        void handsUp();

        void removeImg(String allImage);
    }
}

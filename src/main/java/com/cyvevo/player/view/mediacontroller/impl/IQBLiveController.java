/*
 * Acts as the controller layer of a live class screen. It forwards drawing, slide, image and audio
 * commands either to a bound LivePlugin or to the live player reached through the group passed to
 * initConstituteView. User actions such as hand raising, leaving, preparing and image removal go
 * outward through the ControllerCallBack. bindPlugin, initConstituteView and onControllerCallBack
 * must run before the methods that use their fields, because those fields are dereferenced without
 * null checks. State shared across calls is the hand-raise gate with its delayed handler message
 * and the message list shown in the recycler view.
 */
package com.cyvevo.player.view.mediacontroller.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.player.R;
import com.cyvevo.player.adapter.LiveContentMsgAdapter;
import com.cyvevo.player.util.ControlsHider;
import com.cyvevo.player.util.ElapsedTimer;
import com.cyvevo.player.listener.impl.IQBLiveControllerOnClickListener;
import com.cyvevo.player.view.mediacontroller.IIQBLiveController;
import com.cyvevo.player.view.mediacontroller.constitute.impl.ConstituteLiveView;
import com.cyvevo.player.view.mediagroup.BaseGroup;
import com.cyvevo.player.view.mediagroup.IIQBLiveGroup;
import com.cyvevo.player.view.plugin.impl.LivePlugin;
import com.cyvevo.player.widget.IQBPlayerRecyclerView;
import com.cyvevo.player.widget.SpaceItemDecoration;

import java.util.ArrayList;

public class IQBLiveController extends RelativeLayout implements IIQBLiveController {

    /**
     * Hand-raise gate. While true, handsUp posts a new raise. A successful raise sets it to false,
     * and the handler message sets it back to true 30 seconds later.
     */
    private boolean isHandsUp = true;
    private IQBPlayerRecyclerView iqbPlayerRecyclerView;
    private LiveContentMsgAdapter liveContentMsgAdapter;
    private LivePlugin livePlugin;
    private ControllerCallBack controllerCallBack;
    private IIQBLiveGroup liveGroup;

    public IQBLiveController(Context context) {
        super(context);
    }

    public IQBLiveController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBLiveController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Re-enables hand raising once the delayed message arrives
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message that reaches this handler reopens the gate; handsUp is the only place in
            // this class that posts one.
            timerHandsUp();
        }
    };

    private void timerHandsUp() {
        isHandsUp = true;
    }

    @Override
    public void bindImgList(String allImage) {
        livePlugin.bindImgList(allImage);
    }

    /**
     * Hides the plugin as soon as it is stored, so it appears only after a later open, toggle or
     * show call.
     */
    @Override
    public void bindPlugin(LivePlugin livePlugin) {
        this.livePlugin = livePlugin;
        livePlugin.setVisibility(GONE);
    }

    /**
     * Chooses the branch from the current visibility. When the plugin is visible it is hidden with
     * images off (the same pair as drawCtlImageClose); otherwise it is shown with images on (the
     * same pair as drawCtlImageOpen).
     */
    @Override
    public void checkScore() {
        if (livePlugin.getVisibility() == VISIBLE) {
            livePlugin.setVisibility(GONE);
            livePlugin.setImgVisible(false, true);
        } else {
            livePlugin.setVisibility(VISIBLE);
            livePlugin.setImgVisible(true, true);
        }
    }

    /**
     * Removing all messages with a null token drops a pending 30-second reset, so it cannot run
     * after teardown. This method needs liveGroup to be set.
     */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ElapsedTimer.getInstance().stop();
        liveGroup.getLiveViewGroup().getLivePlayer().destroy();
    }

    @Override
    public void drawCtlImageChange(String imgUrl) {
        livePlugin.loadImg(imgUrl);
    }

    @Override
    public void drawCtlImageClose() {
        livePlugin.setVisibility(GONE);
        livePlugin.setImgVisible(false, true);
    }

    @Override
    public void drawCtlImageOpen() {
        livePlugin.setVisibility(VISIBLE);
        livePlugin.setImgVisible(true, true);
    }

    @Override
    public void drawCtlTypeBegin(float x, float y) {
        livePlugin.getIqbLivePictureDrawView().drawBegin(x, y);
    }

    @Override
    public void drawCtlTypeClear() {
        livePlugin.drawCtlTypeClear();
    }

    @Override
    public void drawCtlTypeEnd() {
        livePlugin.getIqbLivePictureDrawView().drawEnd();
    }

    @Override
    public void drawCtlTypeMove(float x, float y) {
        livePlugin.getIqbLivePictureDrawView().drawMove(x, y);
    }

    /**
     * Trace: if the gate is open and ControlsHider.show returns false, it appends a line and
     * scrolls to the last index. It then notifies the callback, closes the gate and schedules the
     * reset after 30 * 1000 = 30000 ms. A second call inside that window appends only the retry
     * line. Whenever show returns true, only a toast appears and the gate is left unchanged.
     */
    @Override
    public void handsUp() {
        if (isHandsUp) {
            if (ControlsHider.getInstance().show(iqbPlayerRecyclerView, liveContentMsgAdapter)) {
                ToastUtils.showShort("等待教师反馈，请稍后再试！");
            } else {
                liveContentMsgAdapter.addString("举手成功！请耐心等待教师应答");
                // Index size - 1 is the line just appended, so the newest message stays in view.
                iqbPlayerRecyclerView.scrollToPosition(liveContentMsgAdapter.getData().size() - 1);
                controllerCallBack.handsUp();
                isHandsUp = false;
                handler.sendEmptyMessageDelayed(0, 30 * 1000L);
            }
        } else {
            if (ControlsHider.getInstance().show(iqbPlayerRecyclerView, liveContentMsgAdapter)) {
                ToastUtils.showShort("等待教师反馈，请稍后再试！");
            } else {
                liveContentMsgAdapter.addString("举手过于频繁，请三十秒后再试");
                iqbPlayerRecyclerView.scrollToPosition(liveContentMsgAdapter.getData().size() - 1);
            }
        }
    }

    /**
     * The cast requires the group to implement IIQBLiveGroup, or a ClassCastException is thrown.
     * The column views are added before initViewConfig runs its findViewById lookups.
     */
    @Override
    public void initConstituteView(BaseGroup liveViewGroup) {
        liveGroup = (IIQBLiveGroup) liveViewGroup;
        ConstituteLiveView.getInstance().init(this).addLeftColumnView().addRightColumnView().addBelowColumnView();
        initViewConfig();
    }

    @Override
    public void initViewConfig() {
        // Registers this controller with the shared listener singleton, which is also attached as
        // the list's scroll listener below.
        IQBLiveControllerOnClickListener.getInstance().setController(this);

        liveContentMsgAdapter = new LiveContentMsgAdapter(new ArrayList<>());
        iqbPlayerRecyclerView = findViewById(R.id.class_content_list);
        // Returning false blocks vertical drag scrolling, so the list moves only through the
        // scrollToPosition calls in this class.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Item spacing is the y20 dimension converted to pixels.
        iqbPlayerRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.y20)));
        iqbPlayerRecyclerView.setLayoutManager(linearLayoutManager);
        iqbPlayerRecyclerView.setAdapter(liveContentMsgAdapter);
        iqbPlayerRecyclerView.addOnScrollListener(IQBLiveControllerOnClickListener.getInstance());
    }

    @Override
    public void intentPrepare() {
        controllerCallBack.intentPrepare();
    }

    /**
     * Plugin visibility and the PPT flag always change together, hidden or shown.
     */
    @Override
    public void isShowPPT(boolean show) {
        if (show) {
            livePlugin.setVisibility(VISIBLE);
            livePlugin.setPPTVisible(true);
        } else {
            livePlugin.setVisibility(GONE);
            livePlugin.setPPTVisible(false);
        }
    }

    /**
     * Goes through liveGroup, so initConstituteView must have run first; the same applies to the
     * loudspeaker, microphone and voice methods.
     */
    @Override
    public void joinChannel(String token, String channel, String uid) {
        liveGroup.getLiveViewGroup().getLivePlayer().joinChannel(token, channel, uid);
    }

    @Override
    public void leaveChannel() {
        controllerCallBack.leaveChannel();
    }

    @Override
    public void notifyMsg(int position) {
        liveContentMsgAdapter.notifyItemChanged(position);
    }

    @Override
    public void onControllerCallBack(ControllerCallBack controllerCallBack) {
        this.controllerCallBack = controllerCallBack;
    }

    @Override
    public void openCloseLoudspeaker(boolean isOpen) {
        if (isOpen) {
            liveGroup.getLiveViewGroup().getLivePlayer().openLoudspeaker();
        } else {
            liveGroup.getLiveViewGroup().getLivePlayer().closeLoudspeaker();
        }
    }

    @Override
    public void openCloseMicrophone(boolean isOpen) {
        if (isOpen) {
            liveGroup.getLiveViewGroup().getLivePlayer().openMicrophone();
        } else {
            liveGroup.getLiveViewGroup().getLivePlayer().closeMicrophone();
        }
    }

    /**
     * The slide drawing methods narrow their double coordinates to float for the shared draw view.
     * pptDrawCtlTypeEnd ignores its coordinates and only ends the stroke.
     */
    @Override
    public void pptDrawCtlTypeBegin(double x, double y) {
        livePlugin.getIqbLivePictureDrawView().drawBegin((float) x, (float) y);
    }

    @Override
    public void pptDrawCtlTypeEnd(double x, double y) {
        livePlugin.getIqbLivePictureDrawView().drawEnd();
    }

    @Override
    public void pptDrawCtlTypeMove(double x, double y) {
        livePlugin.getIqbLivePictureDrawView().drawMove((float) x, (float) y);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void pptNext() {
        livePlugin.nextAction();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void pptPlay() {
        livePlugin.playAction();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void pptPrev() {
        livePlugin.prevAction();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void pptSync(String page, String step) {
        livePlugin.pptSync(page, step);
    }

    /**
     * Unlike handsUp, this neither reads nor changes the gate and does not notify the callback; it
     * only reports the accepted raise in the list.
     */
    @Override
    public void raiseHand() {
        if (ControlsHider.getInstance().show(iqbPlayerRecyclerView, liveContentMsgAdapter)) {
            ToastUtils.showShort("等待教师反馈，请稍后再试！");
        } else {
            liveContentMsgAdapter.addString("举手成功！老师已接受并应答。");
            iqbPlayerRecyclerView.scrollToPosition(liveContentMsgAdapter.getData().size() - 1);
        }
    }

    /**
     * Counts the non-empty comma-separated entries. For example, "a,,b" splits into "a", "" and
     * "b", which gives a count of 2. With no non-empty entry it stops at a toast. Next, an image
     * the plugin reports as drawn on is refused. Only when both checks pass is the removal handed
     * to the callback.
     */
    @Override
    public void removeImg(String allImage) {
        String[] split = allImage.split(",");
        int count = 0;
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                count++;
            }
        }
        if (count < 1) {
            ToastUtils.showShort("最少保留一张课前准备哦！");
        } else if (livePlugin.isDraw(allImage)) {
            ToastUtils.showShort("教师批注过图片不可删除！");
        } else {
            controllerCallBack.removeImg(allImage);
        }
    }

    /**
     * Hides the plugin only and leaves its image and PPT flags as they were, unlike
     * drawCtlImageClose.
     */
    @Override
    public void returnVideo() {
        livePlugin.setVisibility(GONE);
    }

    @Override
    public void setIsPen(boolean isPen) {
        livePlugin.setIsPen(isPen);
    }

    @Override
    public void showPPT(String pptUrl) {
        livePlugin.loadPpt(pptUrl);
    }

    @Override
    public void timeClass() {

    }

    @Override
    public void visiblePreImgList(Boolean show) {
        livePlugin.visiblePreImgList(show);
    }

    /**
     * For either value of on, the loudspeaker image gets the closed icon and stops taking clicks.
     * The flag itself is passed only to the player.
     */
    @Override
    public void voiceCtl(boolean on) {
        findViewById(R.id.loudspeaker_img).setBackgroundResource(R.drawable.live_loudspeaker_close_icon);
        findViewById(R.id.loudspeaker_img).setClickable(false);
        liveGroup.getLiveViewGroup().getLivePlayer().voiceCtl(on);
    }
}

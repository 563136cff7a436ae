package com.cyvevo.player.view.plugin.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.player.R;
import com.cyvevo.player.listener.impl.IQBLiveControllerOnClickListener;
import com.cyvevo.player.widget.IQBLivePictureDrawView;
import com.cyvevo.player.widget.IQBLiveWebView;

import java.util.HashSet;
import java.util.Set;

/**
 * The layer over the teacher's video: the PPT (a web page driven by its script), the teacher's
 * picture (score or whiteboard) with the teacher's strokes over it, and the strip of the class's
 * prepared pictures (each with its delete badge, and a tile to add more).
 */
public class LivePlugin extends FrameLayout {

    private final IQBLiveWebView ppt;
    private final ImageView img;
    private final View drawLayer;
    private final IQBLivePictureDrawView drawView;
    private final View picturesScroll;
    private final LinearLayout pictures;
    private final Set<String> drawn = new HashSet<>();
    private String allImages = "";
    private String shownImg;

    @SuppressLint("SetJavaScriptEnabled")
    public LivePlugin(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.live_plugin, this);
        ppt = findViewById(R.id.live_plugin_ppt);
        ppt.getSettings().setJavaScriptEnabled(true);
        img = findViewById(R.id.live_plugin_img);
        drawLayer = findViewById(R.id.live_plugin_draw_layer);
        drawView = new IQBLivePictureDrawView(activity);
        ((ViewGroup) drawLayer).addView(drawView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        picturesScroll = findViewById(R.id.live_plugin_pictures_scroll);
        picturesScroll.setVisibility(GONE);
        pictures = findViewById(R.id.live_plugin_pictures);
    }

    /**
     * Shows the class's prepared pictures, a comma list. Each delete badge carries the list
     * without its picture; the last tile adds pictures.
     */
    public void bindImgList(String allImages) {
        this.allImages = allImages;
        pictures.removeAllViews();
        for (String picture : allImages.split(",")) {
            if (TextUtils.isEmpty(picture)) continue;
            View tile = tile();
            ImageView image = tile.findViewById(R.id.class_prepare_item_img);
            Glide.with(getContext()).load(picture.startsWith("http") ? picture : SPHelper.getServerAddress() + picture).into(image);
            View delete = tile.findViewById(R.id.img_select_tv);
            delete.setTag(allImages.replace(picture, ""));
            delete.setOnClickListener(IQBLiveControllerOnClickListener.getInstance());
        }
        View add = tile();
        add.findViewById(R.id.img_select_tv).setVisibility(GONE);
        add.findViewById(R.id.class_prepare_item_img).setBackgroundResource(R.mipmap.classroom_uploading_add);
        add.findViewById(R.id.class_prepare_item_img).setOnClickListener(IQBLiveControllerOnClickListener.getInstance());
    }

    private View tile() {
        View tile = LayoutInflater.from(getContext()).inflate(R.layout.live_picture_item, pictures, false);
        pictures.addView(tile);
        return tile;
    }

    /**
     * Whether a picture that the list leaves out is one the teacher drew on.
     */
    public boolean isDraw(String remaining) {
        for (String picture : allImages.split(",")) {
            if (TextUtils.isEmpty(picture) || ("," + remaining + ",").contains("," + picture + ",")) continue;
            for (String url : drawn) {
                if (url.endsWith(picture)) return true;
            }
        }
        return false;
    }

    public void visiblePreImgList(Boolean show) {
        picturesScroll.setVisibility(show ? VISIBLE : GONE);
        if (show) setVisibility(VISIBLE);
    }

    /**
     * Shows or hides the teacher's picture, with the strokes over it when withStrokes.
     */
    public void setImgVisible(boolean show, boolean withStrokes) {
        img.setVisibility(show ? VISIBLE : GONE);
        drawLayer.setVisibility(show && withStrokes ? VISIBLE : GONE);
    }

    public void loadImg(String url) {
        shownImg = url;
        Glide.with(getContext()).load(url).into(img);
    }

    /**
     * The strokes' layer; the picture shown counts as drawn on from the first stroke.
     */
    public IQBLivePictureDrawView getIqbLivePictureDrawView() {
        if (shownImg != null) drawn.add(shownImg);
        return drawView;
    }

    public void drawCtlTypeClear() {
        drawView.clearCanvas();
    }

    public void setIsPen(boolean isPen) {
        drawView.setStyle(isPen ? 1 : 2);
    }

    public void setPPTVisible(boolean show) {
        ppt.setVisibility(show ? VISIBLE : GONE);
    }

    public void loadPpt(String url) {
        ppt.loadUrl(url);
    }

    public void nextAction() {
        ppt.evaluateJavascript("next()", null);
    }

    public void prevAction() {
        ppt.evaluateJavascript("prev()", null);
    }

    public void playAction() {
        ppt.evaluateJavascript("play()", null);
    }

    public void pptSync(String page, String step) {
        ppt.evaluateJavascript("sync('" + page + "','" + step + "')", null);
    }
}

/*
 * Bottom popup with two labelled choices and a cancel button. The labels are fixed in the
 * constructor. The two listeners are set afterwards and are read only when a choice is tapped, so
 * they can be set or replaced at any time before then. Cancel only closes the popup.
 */
package com.cyvevo.api.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevo.api.R;

/**
 * A popup at the bottom of the screen with two choices (by default: take a photo, pick one from
 * the album) and cancel. Each choice closes it and calls its listener.
 */
public class BottomItemPop extends PopupWindow {

    public interface OnPopTopItemClickListener {
        void onTopItemClick();
    }

    public interface OnPopDownItemClickListener {
        void onDownItemClick();
    }

    private OnPopTopItemClickListener topListener;

    private OnPopDownItemClickListener downListener;

    public BottomItemPop(Context context) {
        // Without labels, the two choices take their text from string resources.
        this(context, context.getString(R.string.photograph_select_tv), context.getString(R.string.photo_select_tv));
    }

    public BottomItemPop(Context context, String top, String down) {
        // The window spans the full width, wraps its content height, and is created focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_bottom_item, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent ColorDrawable is set because PopupWindow needs a background to close on an
        // outside touch.
        setBackgroundDrawable(new ColorDrawable(0));
        View content = getContentView();
        TextView topTv = content.findViewById(R.id.pop_top_tv);
        TextView downTv = content.findViewById(R.id.pop_down_tv);
        topTv.setText(top);
        downTv.setText(down);
        topTv.setOnClickListener(v -> {
            // The popup closes first and then the listener runs. With no listener set, the tap
            // just closes it.
            dismiss();
            if (topListener != null) topListener.onTopItemClick();
        });
        downTv.setOnClickListener(v -> {
            dismiss();
            if (downListener != null) downListener.onDownItemClick();
        });
        content.findViewById(R.id.pop_cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setOnTopItemClickListener(OnPopTopItemClickListener listener) {
        topListener = listener;
    }

    public void setOnDownItemClickListener(OnPopDownItemClickListener listener) {
        downListener = listener;
    }
}

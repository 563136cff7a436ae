package com.cyvevo.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.player.R;

import java.util.List;

/**
 * The live class's messages (hand raised, the teacher's answer). A message of success shows the
 * success mark, others the waiting mark. Once the list has been hidden, its messages are done with.
 */
public class LiveContentMsgAdapter extends BaseRecycleAdapter<String> {

    public LiveContentMsgAdapter(List<String> messages) {
        super(messages);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_content_msg_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
    }

    @Override
    protected void bindData(BaseViewHolder holder, String message) {
        ((TextView) holder.getView(R.id.live_msg_tv)).setText(message);
        ((ImageView) holder.getView(R.id.live_msg_icon)).setImageResource(
                message.contains("成功") ? R.drawable.live_content_succeed : R.drawable.live_content_faild);
    }

    /**
     * Called when the message list hides itself: the messages shown are cleared.
     */
    public void onHidden() {
        refresh(null);
    }
}

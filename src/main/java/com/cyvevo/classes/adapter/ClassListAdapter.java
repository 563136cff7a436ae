/*
 * Renders each class entry as a row: an online tag, a join button whose look and tag depend on
 * status, the teacher's avatar and title, three seat icons for a 0 to 3 occupancy count, and the
 * stream key. The prepare button, the join button and a 2-second long press on the title all
 * report to the shared ClassMainFragmentClick singleton. That handler works only from the data
 * each view carries in its tag. All binding happens in the position-typed bindData; the entity
 * overload is empty.
 */
package com.cyvevo.classes.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.utils.LongClickUtils;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.classes.R;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.classes.clicklisten.ClassMainFragmentClick;

import java.util.List;

public class ClassListAdapter extends BaseRecycleAdapter<ClassesListEntity> {

    /**
     * The activity supplies drawables and serves as Glide's lifecycle owner.
     */
    private FragmentActivity atyContext;

    public ClassListAdapter(List<ClassesListEntity> list, FragmentActivity ctx) {
        super(list);
        atyContext = ctx;
    }

    @Override
    public ClassesListEntity getData(int position) {
        return getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_list_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(BaseViewHolder holder, int position) {

        // An online value of 0 selects classroom_tip_two; any other value selects
        // classroom_tip_one.
        if (getData(position).getOnline() == 0) {
            holder.getView(R.id.list_item_is_classroom).setBackground(atyContext.getResources().getDrawable(R.mipmap.classroom_tip_two));
        } else {
            holder.getView(R.id.list_item_is_classroom).setBackground(atyContext.getResources().getDrawable(R.mipmap.classroom_tip_one));
        }
        // When status is true, the join tag packs six comma-separated fields: stream key, the
        // literal "token", student id, teacher id, createdAt and the teacher's Agora uid. For
        // example, key abc, student 5, teacher 9, createdAt 100 and uid 42 give
        // "abc,token,5,9,100,42".
        if (getData(position).isStatus()) {
            holder.getView(R.id.list_item_class_join).setBackgroundResource(R.drawable.login_btn_select_shape);
            holder.getView(R.id.list_item_class_join).setTag(getData(position).getStreamKey()
                    + ",token,"
                    + getData(position).getStudentId()
                    + "," + getData(position).getTeacherId()
                    + "," + getData(position).getCreatedAt()
                    + "," + getData(position).getTeaAgoraUid());
        } else {
            // Recycled rows keep their old tags, so a disabled join button is reset to an empty
            // tag. Otherwise a stale join string would remain on the view.
            holder.getView(R.id.list_item_class_join).setBackgroundResource(R.drawable.login_btn_disable_shape);
            holder.getView(R.id.list_item_class_join).setTag("");
        }

        // The prepare button's tag carries only the student id.
        holder.getView(R.id.list_item_class_prepare).setTag(getData(position).getStudentId());

        holder.getView(R.id.list_item_class_prepare).setOnClickListener(ClassMainFragmentClick.getInstance());
        holder.getView(R.id.list_item_class_join).setOnClickListener(ClassMainFragmentClick.getInstance());

        ((IQBRoundImageView) holder.getView(R.id.list_item_icon)).setmBorderRadius(50);
        // The teacher icon path is relative and is prefixed with the server address from SPHelper.
        Glide.with(atyContext)
                .load(SPHelper.getServerAddress() + getData(position).getTeacher().getIcon())
                .into((IQBRoundImageView) holder.getView(R.id.list_item_icon));
        ((IQBTextView) holder.getView(R.id.list_item_title)).setText(getData(position).getTeacher().getNickname() + "的小班课");

        // A new Handler is created on every bind, and the long press fires after 2000 ms.
        LongClickUtils.setLongClick(new Handler(), holder.getView(R.id.list_item_title), 2000, ClassMainFragmentClick.getInstance());

        // Occupied seats fill from the left: 2 marks the first two icons occupied and the third
        // empty. A value outside 0 to 3 matches no case and leaves whatever icons the recycled row
        // had.
        switch (getData(position).getNumber()) {
            case 0:
                holder.getView(R.id.list_item_position_one_img).setBackgroundResource(R.mipmap.classroom_number_empty);
                holder.getView(R.id.list_item_position_two_img).setBackgroundResource(R.mipmap.classroom_number_empty);
                holder.getView(R.id.list_item_position_three_img).setBackgroundResource(R.mipmap.classroom_number_empty);
                break;
            case 1:
                holder.getView(R.id.list_item_position_one_img).setBackgroundResource(R.mipmap.classroom_number_occupy);
                holder.getView(R.id.list_item_position_two_img).setBackgroundResource(R.mipmap.classroom_number_empty);
                holder.getView(R.id.list_item_position_three_img).setBackgroundResource(R.mipmap.classroom_number_empty);
                break;
            case 2:
                holder.getView(R.id.list_item_position_one_img).setBackgroundResource(R.mipmap.classroom_number_occupy);
                holder.getView(R.id.list_item_position_two_img).setBackgroundResource(R.mipmap.classroom_number_occupy);
                holder.getView(R.id.list_item_position_three_img).setBackgroundResource(R.mipmap.classroom_number_empty);
                break;
            case 3:
                holder.getView(R.id.list_item_position_one_img).setBackgroundResource(R.mipmap.classroom_number_occupy);
                holder.getView(R.id.list_item_position_two_img).setBackgroundResource(R.mipmap.classroom_number_occupy);
                holder.getView(R.id.list_item_position_three_img).setBackgroundResource(R.mipmap.classroom_number_occupy);
                break;
        }

        ((IQBTextView) holder.getView(R.id.list_item_position_tv)).setText(getData(position).getNumber() + "/3");
        ((IQBTextView) holder.getView(R.id.class_item_id)).setText(getData(position).getStreamKey());
    }

    @Override
    protected void bindData(BaseViewHolder holder, ClassesListEntity entity) {
    }
}

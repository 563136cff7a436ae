/*
 * Binds class-record entries to rows that show an intro line built from the teacher's nickname,
 * the formatted comment time, the teacher's icon, and a status button. The button's background and
 * label depend on whether the record is read and whether it has a comment. Icons load with Glide
 * from a fixed host plus the icon path, using the owning fragment's context. Only the entity
 * overload of bindData fills the row.
 */
package com.cyvevo.patriarch.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.view.frament.PatriarchMainFragment;

import java.util.List;

public class RecordAdapter extends BaseRecycleAdapter<ClassRecordEntity.SetBean> {

    /**
     * Supplies the context that Glide uses for icon loads.
     */
    private PatriarchMainFragment fragment;

    public RecordAdapter(List<ClassRecordEntity.SetBean> datas, PatriarchMainFragment fragment){
        super(datas);
        this.fragment = fragment;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ClassRecordEntity.SetBean data) {
        ((IQBTextView)holder.getView(R.id.patriarch_class_record_intro)).setText(data.getTeacher().getNickname()+"的小班课");
        ((IQBTextView)holder.getView(R.id.patriarch_class_record_time)).setText(ConvertUtils.timeStamp2Date(data.getCommentTime(),null));
        ((IQBRoundImageView)holder.getView(R.id.patriarch_class_record_icon)).setmBorderRadius(50);
        Glide.with(fragment.getAtyContext()).load("http://www.lessons.example:80/"+data.getTeacher().getIcon()).into((IQBRoundImageView)holder.getView(R.id.patriarch_class_record_icon));
        // Read and unread records get different backgrounds and labels on the same button.
        if(data.isRead()) {
            holder.getView(R.id.student_num_tv).setBackgroundResource(R.drawable.read_btn_select_shape);
            ((IQBTextView) holder.getView(R.id.student_num_tv)).setText("已阅陪练单");
        }else {
            holder.getView(R.id.student_num_tv).setBackgroundResource(R.drawable.login_btn_prepare_shape);
            ((IQBTextView) holder.getView(R.id.student_num_tv)).setText("查看陪练单");
        }
        // This check runs after the read check and overrides its style, so an empty comment always
        // shows the disabled state whether or not the record is read.
        if(TextUtils.isEmpty(data.getComment())) {
            holder.getView(R.id.student_num_tv).setBackgroundResource(R.drawable.login_btn_disable_shape);
            ((IQBTextView) holder.getView(R.id.student_num_tv)).setText("暂无陪练单");
        }
    }

    /**
     * Left empty; all row content is set by the entity overload above.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position) {

    }

    @Override
    public Object getData(int position) {
        // An out-of-range position throws from List.get.
        return getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patriarch_class_record;
    }
}

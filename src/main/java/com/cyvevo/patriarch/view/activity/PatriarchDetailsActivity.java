/*
 * Shows one class record passed in by the main screen: its pictures, comment, teacher name and
 * icon, and comment time. initData reads the record from the "DATA" extra and asks the presenter
 * to load by its live id. initView then fills the views from that same record, so it needs
 * initData to have run first. Images load through Glide from the server address plus each relative
 * path. The activity is opened by its route path and hosts no fragment.
 */
package com.cyvevo.patriarch.view.activity;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.contract.PatriarchDetailsView;
import com.cyvevo.patriarch.presenter.impl.PatriarchDetailsPresenterImpl;

/**
 * PatriarchMainFragment.openDetails builds this route path to open the screen with a record.
 */
@Route(path = "/patriarch/iqb/activity/details")
public class PatriarchDetailsActivity extends BaseActivity<PatriarchDetailsView, PatriarchDetailsPresenterImpl> implements PatriarchDetailsView {

    /**
     * Set from the intent in initData and null until then; initView reads every displayed value
     * from it.
     */
    private ClassRecordEntity.SetBean record;

    @Override
    protected int getContentViewId() {
        return R.layout.patriarch_class_record_details;
    }

    @Override
    public void initData() {
        // The caller must put a ClassRecordEntity.SetBean under "DATA"; without it, record is null
        // and the next line fails.
        record = (ClassRecordEntity.SetBean) getIntent().getSerializableExtra("DATA");
        getPresenter().loadRecord(record.getLiveId());
    }

    @Override
    public void initOnClicked() {
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // 获取控件
        IQBLinearLayout linearLayout = findViewById(R.id.class_label_img_linear);
        IQBTextView titleTv = findViewById(R.id.class_label_title_tv);
        IQBTextView timeTv = findViewById(R.id.class_label_time_tv);
        IQBRoundImageView icon = findViewById(R.id.class_label_icon_img);
        IQBTextView contentTv = findViewById(R.id.class_label_content_tv);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each image gets the same left margin, which spaces the row of pictures apart
        // horizontally.
        params.leftMargin = getResources().getDimensionPixelSize(com.cyvevo.player.R.dimen.x20);

        // A null picture list shows no images. Each entry is appended to the server address as a
        // relative path.
        if (record.getPicUrl() != null) {
            for (Object object : record.getPicUrl()) {
                IQBRoundImageView image = new IQBRoundImageView(this);
                // Every picture gets the same rounded-corner radius, taken from the x10 dimension.
                image.setmBorderRadius((int) getResources().getDimension(R.dimen.x10));
                linearLayout.addView(image, params);

                Glide.with(this)
                        .load(SPHelper.getServerAddress() + object.toString())
                        .into(image);
            }
        }
        contentTv.setText(record.getComment());

        // The teacher must be present on the record; the title is the teacher's nickname followed
        // by the fixed suffix.
        titleTv.setText(record.getTeacher().getNickname() + "的小班课");
        Glide.with(this)
                .load(SPHelper.getServerAddress() + record.getTeacher().getIcon())
                .into(icon);
        // Passing null as the pattern leaves the date format to ConvertUtils.
        timeTv.setText(ConvertUtils.timeStamp2Date(record.getCommentTime(), null));

    }

    @Override
    public PatriarchDetailsPresenterImpl createPresenter() {
        return new PatriarchDetailsPresenterImpl(this);
    }

    @Override
    public BaseFragment initFragment() {
        // No fragment is hosted, so initFragment returns null and initFragmentId returns 0.
        return null;
    }

    @Override
    protected PatriarchDetailsView bindView() {
        return this;
    }

    @Override
    public int initFragmentId() {
        return 0;
    }
}

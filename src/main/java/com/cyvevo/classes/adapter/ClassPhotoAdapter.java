/*
 * Photo picker grid over MediaBean items. It tracks which paths are selected and the order badge
 * each selected path shows. map holds every known path with its selected flag; mapSelectNum holds
 * badge numbers for selected paths; select counts them. refresh registers paths as unselected,
 * addPath marks given paths selected, setSelect toggles one path, and getImgPaths returns the
 * selected paths. Badge and image clicks go to ClassPhotoFrgClick, which reads the path from the
 * view tag.
 */
package com.cyvevo.classes.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.been.MediaBean;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.classes.R;
import com.cyvevo.classes.clicklisten.ClassPhotoFrgClick;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClassPhotoAdapter extends BaseRecycleAdapter<MediaBean> {

    /**
     * LinkedHashMap keeps first-insertion order, which is the order getImgPaths returns.
     */
    private Map<String, Boolean> map = new LinkedHashMap<>();
    private FragmentActivity atyContext;
    /**
     * Count of selected paths, which also equals the highest badge number in use.
     */
    private int select = 0;
    private Map<String, Integer> mapSelectNum = new HashMap<>();

    public ClassPhotoAdapter(List<MediaBean> ds, FragmentActivity ctx) {
        super(ds);
        atyContext = ctx;
    }

    /**
     * Paths are numbered in list order starting after the current count. With select at 0, [a, b]
     * gives a=1 and b=2.
     */
    public void addPath(List<String> ls) {
        for (int i = 0; i < ls.size(); i++) {
            map.put(ls.get(i), true);
            select++;
            mapSelectNum.put(ls.get(i), select);
        }
    }

    @Override
    public Object getData(int position) {
        return getData().get(position);
    }

    /**
     * Only paths whose flag is true are returned, in map insertion order.
     */
    public ArrayList<String> getImgPaths() {
        ArrayList<String> ls = new ArrayList<>();
        for (String key : map.keySet()) {
            if (map.get(key)) {
                ls.add(key);
            }
        }
        return ls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_prepare_item;
    }

    public Map<String, Boolean> getMap() {
        return map;
    }

    @Override
    public void refresh(List<MediaBean> ds) {
        // Every path in ds is then set to false, even one that was selected. mapSelectNum and
        // select are not changed by this.
        super.refresh(ds);
        for (MediaBean bean : ds) {
            map.put(bean.getPath(), false);
        }
    }

    /**
     * Precondition: path must be a key in map, or unboxing null throws NullPointerException.
     * Selecting stops at 20. Deselecting lowers the count and moves the later badges down by one.
     */
    public void setSelect(String path) {

        // Both branches only update counts and badges; the flag itself is flipped in the loop
        // below.
        if (!map.get(path)) {
            if (select >= 20) {
                ToastUtils.showShort("只可以选择20张图片哦！");
                return;
            } else {
                select++;
            }
            mapSelectNum.put(path, select);
        } else {
            select--;
            // With badges a=1, b=2, c=3, deselecting b removes 2 and lowers c to 2. a stays 1, and
            // select goes from 3 to 2.
            int num = mapSelectNum.remove(path);
            for (Map.Entry<String, Integer> entry : mapSelectNum.entrySet()) {
                if (entry.getValue() > num) entry.setValue(entry.getValue() - 1);
            }
            // Other rows' badge numbers may have changed, so every row is rebound, not just this
            // one.
            notifyDataSetChanged();
        }
        // The flag flips only if path is in the current data list, and only at its first match.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getPath().equals(path)) {
                map.put(path, !map.get(path));
                notifyItemChanged(getData().indexOf(getData().get(i)));
                break;
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(BaseViewHolder holder, MediaBean bean) {

        ((IQBRoundImageView) holder.getView(R.id.class_prepare_item_img)).setmBorderRadius(50);
        holder.getView(R.id.img_select_tv).setOnClickListener(ClassPhotoFrgClick.getInstance());
        holder.getView(R.id.class_prepare_item_img).setOnClickListener(ClassPhotoFrgClick.getInstance());

        holder.getView(R.id.img_select_tv).setVisibility(View.VISIBLE);

        // A path without a badge number shows an empty, unselected circle.
        if (!mapSelectNum.containsKey(bean.getPath())) {
            ((TextView) holder.getView(R.id.img_select_tv)).setText("");
            holder.getView(R.id.img_select_tv).setBackground(atyContext.getResources().getDrawable(R.drawable.shape_tag_round_tv_bg));
        } else {
            ((TextView) holder.getView(R.id.img_select_tv)).setText("" + mapSelectNum.get(bean.getPath()));
            holder.getView(R.id.img_select_tv).setBackground(atyContext.getResources().getDrawable(R.drawable.shape_tag_round_tv_select));
        }

        // Both views carry the path so the shared click handler knows which photo was touched.
        holder.getView(R.id.img_select_tv).setTag(bean.getPath());
        holder.getView(R.id.class_prepare_item_img).setTag(bean.getPath());
        Glide.with(atyContext).load(new File(bean.getPath())).into((IQBRoundImageView) holder.getView(R.id.class_prepare_item_img));
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

    }
}

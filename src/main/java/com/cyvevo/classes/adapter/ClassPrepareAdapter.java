/*
 * Image grid for class preparation with a delete mode. map records each path's marked-for-deletion
 * flag, and addData and addString keep it in step with the list. isDelete toggles the mode, which
 * shows or hides the mark badge; setSelect flips one path's mark. listDelete removes all marked
 * paths from the list, reports each through IPrepareCallback and drops it from map. Images load
 * from a full URL, from the server address plus a path, or from a local file, depending on the
 * path.
 */
package com.cyvevo.classes.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.classes.R;
import com.cyvevo.classes.clicklisten.ClassPrepareFrgClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassPrepareAdapter extends BaseRecycleAdapter<String> {

    private FragmentActivity atyContext;
    /**
     * This is a HashMap, so the order in which listDelete reports paths is unspecified.
     */
    private Map<String, Boolean> map = new HashMap<>();
    private boolean isDelete = false;
    private IPrepareCallback mIPrepareCallback;

    public ClassPrepareAdapter(List<String> ds, FragmentActivity ctx) {
        super(ds);
        atyContext = ctx;
        // Duplicate paths in ds share a single map entry.
        for (String path : ds) {
            map.put(path, false);
        }
    }

    @Override
    public ArrayList<String> getData() {
        // The base list must be an ArrayList, or this cast throws ClassCastException.
        return (ArrayList<String>) super.getData();
    }

    @Override
    public String getData(int position) {
        return getData().get(position);
    }

    @Override
    public void addData(List<String> values) {
        // Paths already known are skipped. Because addString puts each new path into map, a
        // duplicate inside values is added only once.
        for (String value : values) {
            if (!map.containsKey(value)) {
                addString(value);
            }
        }
    }

    @Override
    public void addString(String value) {
        super.addString(value);
        map.put(value, false);
    }

    public void bindCallBack(IPrepareCallback callback) {
        mIPrepareCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_prepare_item;
    }

    /**
     * Each call flips the mode, so this toggles rather than reads, and it returns the new state.
     */
    public boolean isDelete() {
        isDelete = !isDelete;
        notifyDataSetChanged();
        return isDelete;
    }

    public void listDelete() {
        // Marked keys are collected first so map is not modified while its keySet is iterated,
        // which would throw ConcurrentModificationException.
        ArrayList<String> ls = new ArrayList<>();
        for (String key : map.keySet()) {
            if (map.get(key)) {
                ls.add(key);
            }
        }
        for (String path : ls) {
            // Removing with a singleton collection deletes every copy of the path from the list.
            getData().removeAll(Collections.singleton(path));
            // bindCallBack must have been called first, or this throws NullPointerException.
            mIPrepareCallback.delete(path);
            map.remove(path);
        }
        notifyDataSetChanged();
    }

    public void setSelect(String path) {
        // path must already be a key in map, or unboxing null throws NullPointerException.
        map.put(path, !map.get(path));
        // If path is absent from the list, indexOf returns -1.
        notifyItemChanged(getData().indexOf(path));
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

        if (!isDelete) {
            holder.getView(R.id.img_select_tv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.img_select_tv).setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.img_select_tv).setTag(getData(position));
        holder.getView(R.id.class_prepare_item_img).setTag(getData(position));

        // A marked path shows delete_tag_icon; an unmarked one shows the plain round background.
        if (!map.get(getData(position))) {
            holder.getView(R.id.img_select_tv).setBackground(atyContext.getResources().getDrawable(R.drawable.shape_tag_round_tv_bg));
        } else {
            holder.getView(R.id.img_select_tv).setBackground(atyContext.getResources().getDrawable(R.mipmap.delete_tag_icon));
        }
        holder.getView(R.id.img_select_tv).setOnClickListener(ClassPrepareFrgClick.getInstance());

        ((IQBRoundImageView) holder.getView(R.id.class_prepare_item_img)).setmBorderRadius(50);

        // Server files are loaded by URL, everything else from local storage
        if (getData(position).contains("/org-files/")){
            // A path containing "http" is loaded as given. Otherwise "/org-files/a.png" becomes
            // the server address followed by that path.
            if (getData(position).contains("http")) {
                Glide.with(atyContext).load(getData(position)).into((IQBRoundImageView) holder.getView(R.id.class_prepare_item_img));
            }else {
                Glide.with(atyContext).load(SPHelper.getServerAddress() + getData(position)).into((IQBRoundImageView) holder.getView(R.id.class_prepare_item_img));
            }
        }else {
            // Paths without "/org-files/" are treated as files on the device.
            Glide.with(atyContext).load(new File(getData(position))).into((IQBRoundImageView) holder.getView(R.id.class_prepare_item_img));
        }
    }

    @Override
    protected void bindData(BaseViewHolder holder, String s) {

    }

    /**
     * Receives each path that listDelete removes.
     */
    public interface IPrepareCallback {
        void delete(String url);
    }
}

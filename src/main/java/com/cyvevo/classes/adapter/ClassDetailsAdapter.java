/*
 * Pager that shows one page per path in imageList. Each page is inflated from
 * class_details_pager_item and its image is loaded by Glide. instantiateItem returns the inflated
 * view itself as the page key, which is why isViewFromObject compares by identity and destroyItem
 * casts the key back to a View to remove it.
 */
package com.cyvevo.classes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.R;

import java.io.File;
import java.util.ArrayList;

public class ClassDetailsAdapter extends PagerAdapter {

    private ArrayList<String> imageList;

    public ClassDetailsAdapter(ArrayList<String> ls) {
        imageList = ls;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list shows no pages.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.class_details_pager_item, null);
        ImageView photoImg = view.findViewById(R.id.class_details_list_item);
        // Entries are loaded as local files through File, not as URLs.
        Glide.with(container.getContext()).load(new File(imageList.get(position))).into(photoImg);
        container.removeView(view);
        // The freshly inflated view has no parent yet; addView attaches it so the pager can
        // display it.
        container.addView(view);
        return view;
    }
}

/*
 * Endless image pager over a fixed list of ImageView instances. It reports Integer.MAX_VALUE pages
 * and maps each position onto the list by modulo, so the same few views are reused for many
 * positions.
 */
package com.cyvevo.classes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ClassNavigationAdapter extends PagerAdapter {

    private ArrayList<ImageView> imageList;

    public ClassNavigationAdapter(ArrayList<ImageView> list) {
        imageList = list;
    }

    @Override
    public int getCount() {
        // The huge count lets swiping continue in practice without reaching an end.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Views are never removed here; instead instantiateItem detaches and reattaches each view when
     * its position comes up again.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wrap around the image list so the pager appears endless
        int index = position % imageList.size();
        // With 3 images, position 7 gives index 1. An empty list makes the modulo throw
        // ArithmeticException.
        ImageView v = imageList.get(index);
        // A View can have only one parent, and adding an attached one throws
        // IllegalStateException, so it is detached first.
        container.removeView(v);
        container.addView(v);
        return v;
    }
}

/*
 * Runs a fixed template for putting a player into a container: build caches the container's
 * Activity, then calls five subclass steps in order.
 */
package com.cyvevo.player.builder;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class PlayerBuilder {

    public Activity activity;

    /**
     * 建造者模式统一建造流程
     */
    public void build(ViewGroup container) {
        // Throws ClassCastException unless the container's context is an Activity; every later
        // step can use this field.
        activity = (Activity) container.getContext();
        prepare();
        createController();
        createGroup(container);
        bindViews();
        addPlugin();
    }

    abstract public void prepare();

    abstract public void createController();

    abstract public void createGroup(ViewGroup container);

    abstract public void bindViews();

    abstract public void addPlugin();

}

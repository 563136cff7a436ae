package com.cyvevo.api.frgbridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows a fragment in one of an activity's containers: init(fragment, container), then replace()
 * it for the one there, or addFragment() over it and commit.
 */
public class FragmentBridgeImpl {

    private final FragmentActivity activity;

    private Fragment fragment;

    private int containerId;

    public FragmentBridgeImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentBridgeImpl init(Fragment fragment, int containerId) {
        this.fragment = fragment;
        this.containerId = containerId;
        return this;
    }

    public FragmentTransaction addFragment() {
        return activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment);
    }

    public void replace() {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}

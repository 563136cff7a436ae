package com.cyvevo.api.mvp.view;

import androidx.lifecycle.LifecycleOwner;

/**
 * What every view (activity, fragment, service) gives its presenter: the lifecycle that network
 * calls are bound to.
 */
public interface IUIFrame {

    LifecycleOwner bindLifecycle();
}

/*
 * Marker view interface that adds no members beyond BaseView; UserActivity implements it.
 */
package com.cyvevo.users.contract;

import com.cyvevo.api.base.view.BaseView;

public interface UserActivityView extends BaseView {
}

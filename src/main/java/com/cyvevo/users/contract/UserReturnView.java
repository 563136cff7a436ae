/*
 * Marker view interface that declares nothing of its own beyond BaseView.
 */
package com.cyvevo.users.contract;

import com.cyvevo.api.base.view.BaseView;

public interface UserReturnView extends BaseView {
}

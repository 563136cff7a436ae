/*
 * Adds nothing to BaseView; LoginActivity implements it and binds itself as this view.
 */
package com.cyvevo.login.contract2;

import com.cyvevo.api.base.view.BaseView;

public interface LoginView extends BaseView {

}

/*
 * Adds no methods to BaseView; it serves only as a distinct view type.
 */
package com.cyvevo.login.contract2;

import com.cyvevo.api.base.view.BaseView;

public interface RegisterView extends BaseView {

}

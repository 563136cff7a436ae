/*
 * Adds nothing to BaseView; ImproveDataOneFragment implements it as its view type.
 */
package com.cyvevo.login.contract2;

import com.cyvevo.api.base.view.BaseView;

public interface ImproveDataOneView extends BaseView {

}

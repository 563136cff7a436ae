/*
 * View contract that PatriarchDetailsActivity implements; it declares nothing beyond BaseView.
 */
package com.cyvevo.patriarch.contract;

import com.cyvevo.api.base.view.BaseView;

public interface PatriarchDetailsView extends BaseView {
}

/*
 * Service view contract for the download service; adds nothing to IBaseService.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.service.IBaseService;

public interface IDownLoadFileService extends IBaseService {
}

/*
 * Empty service contract over IBaseService; UserDownLoadAPKService implements it and uses it as
 * its view type.
 */
package com.cyvevo.users.contract;

import com.cyvevo.api.base.service.IBaseService;

public interface UserDownLoadServiceContract extends IBaseService {


}

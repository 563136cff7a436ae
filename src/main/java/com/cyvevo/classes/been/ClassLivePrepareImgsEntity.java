package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

import java.util.List;

/**
 * The pictures bound to one live class.
 */
public class ClassLivePrepareImgsEntity extends BaseEntity {

    private List<String> picUrl;

    public List<String> getPicUrl() {
        return picUrl;
    }
}

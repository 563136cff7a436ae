package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

import java.util.List;

/**
 * The pictures the student prepared for classes.
 */
public class ClassLiveImgsEntity extends BaseEntity {

    private List<String> picUrl;

    public List<String> getPicUrl() {
        return picUrl;
    }
}

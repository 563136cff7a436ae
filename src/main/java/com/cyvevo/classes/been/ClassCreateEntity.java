package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

/**
 * The class preparation as stored: its pictures (a comma list).
 */
public class ClassCreateEntity extends BaseEntity {

    private PrepareBean prepare;

    public PrepareBean getPrepare() {
        return prepare;
    }

    public static class PrepareBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}

package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

/**
 * The student's stored class preparation: its id and pictures (a comma list); null when none.
 */
public class ClassPrepareGetImgs extends BaseEntity {

    private PrepareBean prepare;

    public PrepareBean getPrepare() {
        return prepare;
    }

    public static class PrepareBean {

        private String id;
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}

package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.HttpResponseBean;

/**
 * The answer to the version check: the newest version ("v1.0.18") and where its file is.
 */
public class ClassUpApkEntity extends HttpResponseBean<ClassUpApkEntity.VersionBean> {

    public static class VersionBean {

        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}

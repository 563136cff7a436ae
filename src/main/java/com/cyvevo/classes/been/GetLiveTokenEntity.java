package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

/**
 * The token that admits the student to a live class's audio and video channel.
 */
public class GetLiveTokenEntity extends BaseEntity {

    private String token;

    public String getToken() {
        return token;
    }
}

package com.cyvevo.classes.been;

import com.cyvevo.api.net.been.BaseEntity;

/**
 * The data of the answer to joining a live class; the app reads nothing of it.
 */
public class ClassJoinEntity extends BaseEntity {
}

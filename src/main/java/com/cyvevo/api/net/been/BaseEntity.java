package com.cyvevo.api.net.been;

import java.io.Serializable;

/**
 * Base of the data classes that the server sends inside an answer.
 */
public class BaseEntity implements Serializable {
}

package com.cyvevo.api.net.tools;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of multipart uploads.
 */
public class RequestUtils {

    /**
     * The file at filePath as the part partName, with its own file name.
     */
    public static MultipartBody.Part getPart(String partName, String mediaType, String filePath) {
        File file = new File(filePath);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
    }
}

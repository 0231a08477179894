// Stand-in for the Baidu OCR Android SDK's request parameters (com.baidu.ocr.sdk): the image file
// of one recognize call, sent as a multipart form.
package com.baidu.ocr.sdk.model;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** The image as a form post. */
    public RequestBody body() {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", imageFile.getName(), RequestBody.create(imageFile, MediaType.parse("image/jpeg")))
                .build();
    }
}

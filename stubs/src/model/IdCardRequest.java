// Stand-in for the Baidu OCR Android SDK's ID-card request as the app's ocr/ files name it: the
// image, the card side, the options, and the encrypted data and key sent in their place.
package model;

import java.io.File;

public class IdCardRequest {
    public File imageFile;
    public String idCardSide;
    public boolean detectDirection;
    public boolean detectRisk;
    public String data;
    public String key;
}

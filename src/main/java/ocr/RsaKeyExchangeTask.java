/*
 * Prepares the payload for the stored URL and encrypts it with a fresh AES key. It then encrypts
 * that key with an RSA public key read from the "publickey" asset. Both Base64 results are stored
 * on the service, copied into the ID card request, and message 0 is sent to the service's handler.
 */
package ocr;

import android.content.res.AssetManager;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;


import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import util.Base64Utils;
import model.IdCardRequest;
import util.AppHolder;
import util.AssetUtils;

public class RsaKeyExchangeTask implements Runnable {
    public final OcrService service;
    public final String url;
    public final IdCardRequest request;

    public RsaKeyExchangeTask(OcrService ocrService, String str, IdCardRequest idCardRequest) {
        service = ocrService;
        url = str;
        request = idCardRequest;
    }

    public void run() {
        OcrService ocrService = service;
        try {
            String key = ocrService.preparePayload(url);
            // AES key is generated randomly, then wrapped with the bundled RSA public key
            SecureRandom random = new SecureRandom();
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(256, random);
            // A 256-bit key gives 32 raw bytes; these same bytes are RSA-encrypted below.
            byte[] result = kgen.generateKey().getEncoded();
            // getBytes() uses the platform default charset. PKCS5 padding rounds up to full
            // 16-byte blocks, so a 20-byte payload becomes 32 bytes.
            byte[] textBytes = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(result, "AES");
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            instance.init(Cipher.ENCRYPT_MODE, skeySpec);
            ocrService.encryptedPayload = Base64Utils.encode(instance.doFinal(textBytes));
            AssetManager assetManager = AppHolder.get().context.getAssets();
            byte[] byteArray = new byte[0];
            try {
                // If the read fails, the array stays empty, the key parse below throws, and
                // encodedBytes ends as null.
                byteArray = AssetUtils.readAsset(assetManager, "publickey");
            } catch (IOException e) {
                e.printStackTrace();
            }
            key = new String(byteArray, Charset.forName("UTF-8"));
            byte[] encodedBytes = null;
            if (result != null && result.length > 0) {
                try {
                    // The asset is read as a Base64, X.509-encoded public key. With a 2048-bit
                    // key, the wrapped AES key is 256 bytes.
                    byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
                    PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                    Cipher instance2 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    instance2.init(Cipher.ENCRYPT_MODE, publicKey);
                    encodedBytes = instance2.doFinal(result);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    encodedBytes = null;
                }
            }
            ocrService.encryptedKey = Base64Utils.encode(encodedBytes);
        } catch (Exception e22) {
            e22.printStackTrace();
        }
        // These lines sit outside the try, so they run even after a failure. They copy whatever
        // the service fields hold and still send message 0.
        request.key = service.encryptedKey;
        request.data = service.encryptedPayload;
        service.weakHandler.sendEmptyMessage(0);
    }
}

/*
 * Stand-in for the outside OCR service (the Baidu AI cloud) that the app's OCR client reads ID
 * cards, vehicle licences and VIN plates with; it can't be had here. It answers on the replacement
 * server's port (the app's string ocr_base_url): /oauth/2.0/token issues an access token signed
 * with the stand-in's own RSA key (stubs/data/ocr_private_key; the app's asset publickey is its
 * public half), and /rest/2.0/ocr/v1/{idcard,vehicle_license,vin_code} read the posted image with
 * Debian's tesseract (packages tesseract-ocr, tesseract-ocr-chi-sim) and answer in the service's
 * JSON shapes, or {error_code, error_msg} when the token is invalid or no text is read. An ID card
 * sent with RSAAESEncry=true comes as data (the Base64 image, AES-encrypted) and key (the AES key,
 * RSA-encrypted with the public key).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OcrStandIn {
    static final String[] ID_CARD = {"姓名", "公民身份号码"};
    static final String[] LICENCE = {"住址", "使用性质", "发动机号码", "发证单位", "发证日期", "号牌号码", "品牌型号", "所有人",
            "注册日期", "车辆类型", "车辆识别代号"};
    static final Pattern VIN = Pattern.compile("[0-9A-HJ-NPR-Z]{17}"), ID_NUMBER = Pattern.compile("\\d{17}[0-9X]");
    static final int TOKEN_INVALID = 1, NOTHING_READ = 2, SERVICE_ERROR = 3;

    /** A line tesseract read: its text without spaces and its box. */
    static class Line {
        String words = "";
        Map<String, Integer> location = new LinkedHashMap<>();
    }

    final StubServer server;
    final PrivateKey privateKey;
    final PublicKey publicKey;

    OcrStandIn(StubServer server) throws IOException {
        this.server = server;
        try {
            byte[] der = Base64.getDecoder().decode(Files.readAllBytes(new File(server.dataDir, "ocr_private_key").toPath()));
            KeyFactory rsa = KeyFactory.getInstance("RSA");
            privateKey = rsa.generatePrivate(new PKCS8EncodedKeySpec(der));
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) privateKey;
            publicKey = rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        } catch (Exception e) {
            throw new IOException("bad ocr_private_key", e);
        }
        server.http.createContext("/oauth/2.0/token", ex -> answer(ex, r -> StubServer.m("access_token", token())));
        server.http.createContext("/rest/2.0/ocr/v1/", ex -> answer(ex, r -> recognize(r, ex.getRequestURI().getPath().replaceFirst(".*/", ""))));
    }

    void answer(HttpExchange ex, StubServer.Handler handler) throws IOException {
        Map<?, ?> body;
        try {
            body = (Map<?, ?>) handler.handle(server.parse(ex));
        } catch (Exception e) {
            body = StubServer.m("error_code", SERVICE_ERROR, "error_msg", String.valueOf(e.getMessage()));
        }
        System.out.println("[ocr] " + ex.getRequestURI().getPath() + " -> " + (body.containsKey("error_code") ? body.get("error_msg") : "ok"));
        server.send(ex, 200, "application/json; charset=utf-8", server.gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The signed issue time: it proves that this service issued the token. */
    String token() throws Exception {
        String issued = String.valueOf(System.currentTimeMillis());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(issued.getBytes(StandardCharsets.UTF_8));
        return issued + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
    }

    boolean valid(String token) throws Exception {
        int dot = token.indexOf('.');
        if (dot < 0) return false;
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey);
        signature.update(token.substring(0, dot).getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.getUrlDecoder().decode(token.substring(dot + 1)));
    }

    /** Reads the image as kind says: idcard, vehicle_license or vin_code. */
    Object recognize(StubServer.Req r, String kind) throws Exception {
        if (!valid(r.p("access_token"))) return StubServer.m("error_code", TOKEN_INVALID, "error_msg", "Access token invalid");
        File image = File.createTempFile("ocr", ".img");
        try {
            Files.write(image.toPath(), image(r));
            Map<String, Object> body = StubServer.m("log_id", Math.abs(server.random.nextLong()));
            if (kind.equals("vin_code")) {
                List<Object> found = new ArrayList<>();
                for (Line line : read(image, "-l", "eng", "-c", "tessedit_char_whitelist=0123456789ABCDEFGHJKLMNPRSTUVWXYZ")) {
                    Matcher vin = VIN.matcher(line.words);
                    if (vin.find()) found.add(StubServer.m("words", vin.group(), "location", line.location));
                }
                if (found.isEmpty()) return StubServer.m("error_code", NOTHING_READ, "error_msg", "no VIN read");
                body.put("words_result", found);
                body.put("words_result_num", found.size());
                return body;
            }
            List<Line> lines = read(image, "-l", "chi_sim");
            Map<String, Object> fields = fields(lines, kind.equals("idcard") ? ID_CARD : LICENCE);
            if (fields == null) return StubServer.m("error_code", NOTHING_READ, "error_msg", "no text read");
            if (kind.equals("idcard")) {
                // The ID number is read by its pattern, on whichever line it stands.
                String number = "";
                for (Line line : lines) {
                    Matcher id = ID_NUMBER.matcher(line.words);
                    if (number.isEmpty() && id.find()) number = id.group();
                }
                fields.put("公民身份号码", StubServer.m("words", number));
                body.put("direction", 0);
                body.put("image_status", "normal");
                body.put("risk_type", "normal");
            }
            body.put("words_result", fields);
            body.put("words_result_num", fields.size());
            return body;
        } finally {
            image.delete();
        }
    }

    /** The posted image, decrypted when it came as RSA-AES encrypted data. */
    byte[] image(StubServer.Req r) throws Exception {
        if (!r.p("RSAAESEncry").equals("true")) return r.files.get("image");
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(Base64.getDecoder().decode(r.p("key"))), "AES"));
        return Base64.getDecoder().decode(aes.doFinal(Base64.getDecoder().decode(r.p("data"))));
    }

    /** Each label's words: what follows it on the first line that holds it; null when no label is read. */
    static Map<String, Object> fields(List<Line> lines, String[] labels) {
        Map<String, Object> fields = new LinkedHashMap<>();
        boolean any = false;
        for (String label : labels) {
            String words = "";
            for (Line line : lines) {
                int at = line.words.indexOf(label);
                if (at >= 0) {
                    words = line.words.substring(at + label.length());
                    break;
                }
            }
            any |= !words.isEmpty();
            fields.put(label, StubServer.m("words", words));
        }
        return any ? fields : null;
    }

    /** The lines tesseract reads in the image, as one block of text (page segmentation mode 6). */
    static List<Line> read(File image, String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of("tesseract", image.getPath(), "stdout", "--psm", "6"));
        command.addAll(List.of(options));
        command.add("tsv");
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String tsv = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        List<Line> lines = new ArrayList<>();
        // Columns: level, page, block, paragraph, line, word, left, top, width, height, conf, text.
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t");
            if (c.length < 11 || !c[0].matches("[45]")) continue;
            if (c[0].equals("4")) {
                Line line = new Line();
                for (int i = 0; i < 4; i++) line.location.put(new String[]{"left", "top", "width", "height"}[i], Integer.parseInt(c[6 + i]));
                lines.add(line);
            } else if (c.length > 11 && !lines.isEmpty()) {
                lines.get(lines.size() - 1).words += c[11].trim();
            }
        }
        return lines;
    }
}

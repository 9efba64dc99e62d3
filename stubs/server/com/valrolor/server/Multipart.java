// Replacement for the app's servers (not part of the app): reads a multipart/form-data body into
// its text parts and file parts.
package com.valrolor.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Multipart {
    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    public Multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, b, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
            Matcher m = NAME.matcher(headers);
            if (m.find()) {
                if (headers.contains("filename=")) {
                    files.put(m.group(1), data.toByteArray());
                } else {
                    fields.put(m.group(1), new String(data.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

package com.cynemex.app.model.ws;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

/**
 * Decoding of the market socket's binary frames.
 */
public class WSUtil {

    /**
     * 解压gzip数据
     *
     * @param bytes gzip compressed frame
     * @return the frame as UTF-8 text
     * @throws IOException when the bytes are not valid gzip data
     */
    public static String uncompress(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
        try {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return new String(out.toByteArray(), Charset.forName("UTF-8"));
    }
}

/*
 * Compresses and decompresses whole byte arrays with zlib streams through Deflater and Inflater,
 * collecting output 1024 bytes at a time. In both methods a thrown error leaves the input array
 * itself as the result.
 */
package com.example.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 普通zLib压缩工具
 */
public class ZLibUtils {
    /**
     * 使用zlib进行数据压缩
     */
    public static byte[] compress(byte[] data) {
        // Starts as the input so any exception below returns the data unchanged.
        byte[] output = data;
        Deflater compresser = new Deflater();
        compresser.reset();
        compresser.setInput(data);
        // finish() tells the deflater no more input follows, so it writes the stream trailer and
        // finished() eventually turns true. Without it the loop would never end.
        compresser.finish();
        // Sized to the input length as a first guess; the stream grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                int i = compresser.deflate(buf);
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Releases the deflater's native memory, which is not freed until end() is called.
        compresser.end();
        return output;
    }

    /**
     * 使用zlib进行数据解压
     */
    public static byte[] decompress(byte[] data) {
        byte[] output = data;
        Inflater decompress = new Inflater();
        decompress.reset();
        decompress.setInput(data);

        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            // On truncated input inflate returns 0 with needsInput true while finished stays
            // false; that ends the loop as invalid data.
            while (!decompress.finished()) {
                int i = decompress.inflate(buf);
                // A stream that asks for a preset dictionary also stalls, because none is ever set
                // here.
                if (i == 0 && (decompress.needsInput() || decompress.needsDictionary())) {
                    throw new DataFormatException("incomplete zlib stream");
                }
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Releases the inflater's native memory.
        decompress.end();
        return output;
    }

}

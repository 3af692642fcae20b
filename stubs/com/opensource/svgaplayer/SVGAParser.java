// Stand-in for SVGAPlayer (not served): only the members this app calls; no renderer.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Loads an .svga file from the assets or a URL off the main thread and reads its movie
 * parameters (view box, fps, frames); the result is delivered on the main thread.
 */
public class SVGAParser {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(parse(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(parse(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ file formats

    /** 2.x files are a deflated MovieEntity protobuf; 1.x files are a zip with movie.binary or movie.spec. */
    static SVGAVideoEntity parse(byte[] bytes) throws IOException {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().endsWith("movie.binary")) {
                        return parseMovie(readAll(zip));
                    }
                    if (entry.getName().endsWith("movie.spec")) {
                        return parseSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("no movie in svga archive");
        }
        return parseMovie(inflate(bytes));
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity parseSpec(String json) throws IOException {
        try {
            JSONObject movie = new JSONObject(json).getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            double width = viewBox != null ? viewBox.optDouble("width", 0) : 0;
            double height = viewBox != null ? viewBox.optDouble("height", 0) : 0;
            // Only the view box, fps and frames are taken from movie.spec; its image and sprite
            // entries, which SVGAPlayer also loads, are ignored here.
            return new SVGAVideoEntity(width, height, movie.optInt("fps", 20), movie.optInt("frames", 0));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** MovieEntity: field 2 = MovieParams { 1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames }. */
    private static SVGAVideoEntity parseMovie(byte[] b) throws IOException {
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = readVarint(b, pos);
            int field = (int) (tag >>> 3);
            int wire = (int) (tag & 7);
            if (field == 2 && wire == 2) {
                int len = (int) readVarint(b, pos);
                // Only MovieParams is read; the images, sprites and audio that SVGAPlayer's parser
                // also decodes from a MovieEntity are never looked at.
                return parseParams(b, pos[0], pos[0] + len);
            }
            skip(b, pos, wire);
        }
        throw new IOException("no movie params");
    }

    private static SVGAVideoEntity parseParams(byte[] b, int start, int end) throws IOException {
        double width = 0;
        double height = 0;
        int fps = 20;
        int frames = 0;
        int[] pos = {start};
        while (pos[0] < end) {
            long tag = readVarint(b, pos);
            int field = (int) (tag >>> 3);
            int wire = (int) (tag & 7);
            if ((field == 1 || field == 2) && wire == 5) {
                float value = Float.intBitsToFloat(readFixed32(b, pos));
                if (field == 1) {
                    width = value;
                } else {
                    height = value;
                }
            } else if ((field == 3 || field == 4) && wire == 0) {
                int value = (int) readVarint(b, pos);
                if (field == 3) {
                    fps = value;
                } else {
                    frames = value;
                }
            } else {
                skip(b, pos, wire);
            }
        }
        return new SVGAVideoEntity(width, height, fps, frames);
    }

    private static long readVarint(byte[] b, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                throw new IOException("truncated varint");
            }
            byte x = b[pos[0]++];
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("bad varint");
    }

    private static int readFixed32(byte[] b, int[] pos) throws IOException {
        if (pos[0] + 4 > b.length) {
            throw new IOException("truncated fixed32");
        }
        int p = pos[0];
        pos[0] += 4;
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xff) << 16 | (b[p + 3] & 0xff) << 24;
    }

    private static void skip(byte[] b, int[] pos, int wire) throws IOException {
        switch (wire) {
            case 0:
                readVarint(b, pos);
                break;
            case 1:
                pos[0] += 8;
                break;
            case 2:
                int length = (int) readVarint(b, pos);
                pos[0] += length;
                break;
            case 5:
                pos[0] += 4;
                break;
            default:
                throw new IOException("unsupported wire type " + wire);
        }
    }
}

// Stand-in for the app's server side: pictures the Backend stand-in draws (mini-program codes, image captchas).
package com.melrevan.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * PNG pictures computed from the request: a code grid from a text's hash, and digits drawn as
 * seven-segment figures (no fonts needed).
 */
final class BackendImages {
    private BackendImages() {
    }

    /** A 21x21 black/white module grid with three corner finders, derived from the text, scaled 8x. */
    static byte[] codePng(String text) {
        int n = 21;
        int scale = 8;
        BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB);
        long h = text.hashCode() * 1125899906842597L;
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                h = h * 6364136223846793005L + 1442695040888963407L;
                boolean finder = (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7);
                int fx = x >= n - 7 ? x - (n - 7) : x;
                int fy = y >= n - 7 ? y - (n - 7) : y;
                boolean dark = finder
                        ? (fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4))
                        : (h >>> 63) == 1;
                fill(img, x * scale, y * scale, scale, scale, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(img);
    }

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** Digits as seven-segment figures, dark green on light grey, 24x40 px each. */
    static byte[] digitsPng(String digits) {
        int w = 24;
        int hgt = 40;
        BufferedImage img = new BufferedImage(digits.length() * (w + 6) + 6, hgt + 12, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, img.getWidth(), img.getHeight(), 0xEEEEEE);
        for (int i = 0; i < digits.length(); i++) {
            char ch = digits.charAt(i);
            if (ch < '0' || ch > '9') continue;
            int seg = SEGMENTS[ch - '0'];
            int x0 = 6 + i * (w + 6);
            int y0 = 6;
            int t = 4;
            int half = hgt / 2;
            int color = 0x1B5E20;
            if ((seg & 1) != 0) fill(img, x0, y0, w, t, color);
            if ((seg & 2) != 0) fill(img, x0 + w - t, y0, t, half, color);
            if ((seg & 4) != 0) fill(img, x0 + w - t, y0 + half, t, half, color);
            if ((seg & 8) != 0) fill(img, x0, y0 + hgt - t, w, t, color);
            if ((seg & 16) != 0) fill(img, x0, y0 + half, t, half, color);
            if ((seg & 32) != 0) fill(img, x0, y0, t, half, color);
            if ((seg & 64) != 0) fill(img, x0, y0 + half - t / 2, w, t, color);
        }
        return png(img);
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int yy = y; yy < y + h && yy < img.getHeight(); yy++) {
            for (int xx = x; xx < x + w && xx < img.getWidth(); xx++) {
                img.setRGB(xx, yy, rgb);
            }
        }
    }

    private static byte[] png(BufferedImage img) {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

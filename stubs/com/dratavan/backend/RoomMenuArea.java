package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The room's charm-ranking awards on the backend stand-in (seed key "roomMenu"): the award of each
 * place and the SVGA animations they name, served under /svga/ as zip files of PNG frames (each
 * frame given as width, height and colour).
 */
final class RoomMenuArea implements BackendArea {

    private final JsonArray rankingAwards;

    RoomMenuArea(BackendData data) {
        rankingAwards = data.seed.getAsJsonObject("roomMenu").getAsJsonArray("rankingAwards");
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        if (!endpoint.equals("GET /charm/rankingAward")) {
            return null;
        }
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        return rankingAwards.deepCopy();
    }

    /** The SVGA file at this path, or null for none. */
    static byte[] svga(BackendData data, String path) throws IOException {
        JsonElement frames = data.seed.getAsJsonObject("roomMenu").getAsJsonObject("svga").get(path);
        if (frames == null) {
            return null;
        }
        ByteArrayOutputStream svga = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(svga)) {
            int i = 0;
            for (JsonElement e : frames.getAsJsonArray()) {
                JsonArray frame = e.getAsJsonArray();
                BufferedImage image = new BufferedImage(frame.get(0).getAsInt(), frame.get(1).getAsInt(), BufferedImage.TYPE_INT_RGB);
                int rgb = Color.decode(frame.get(2).getAsString()).getRGB();
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                zip.putNextEntry(new ZipEntry("frame_" + i++ + ".png"));
                ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
        }
        return svga.toByteArray();
    }
}

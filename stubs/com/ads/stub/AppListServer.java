// Stand-in for the app-list server that SplashActivity fetches from: a local HTTP server on
// 127.0.0.1 and a free port. It answers the list request (any method) with an XML document of the
// apps it is given, tagged with SplashActivity's KEY_* names, and serves each app's image.
package com.ads.stub;

import com.ads.SplashActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class AppListServer {

    /** One app of the list: its name, its store link and its image (PNG bytes). */
    public static class App {
        final String name;
        final String link;
        final byte[] image;

        public App(String name, String link, byte[] image) {
            this.name = name;
            this.link = link;
            this.image = image;
        }
    }

    private final HttpServer server;
    private final List<App> apps;

    public AppListServer(List<App> apps) throws IOException {
        this.apps = apps;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.xml", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "text/xml; charset=UTF-8", listXml().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                int index;
                try {
                    index = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
                } catch (NumberFormatException e) {
                    index = -1;
                }
                if (index < 0 || index >= AppListServer.this.apps.size()) {
                    reply(exchange, 404, "text/plain", new byte[0]);
                } else {
                    reply(exchange, 200, "image/png", AppListServer.this.apps.get(index).image);
                }
            }
        });
        server.start();
    }

    /** The address to put in the apps.url system property. */
    public String listUrl() {
        return base() + "/apps.xml";
    }

    public String imageUrl(int index) {
        return base() + "/images/" + index + ".png";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String listXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<apps>\n");
        for (int i = 0; i < apps.size(); i++) {
            App app = apps.get(i);
            xml.append('<').append(SplashActivity.KEY_app).append('>');
            element(xml, SplashActivity.KEY_appname, app.name);
            element(xml, SplashActivity.KEY_image, imageUrl(i));
            element(xml, SplashActivity.KEY_link, app.link);
            xml.append("</").append(SplashActivity.KEY_app).append(">\n");
        }
        return xml.append("</apps>\n").toString();
    }

    private static void element(StringBuilder xml, String tag, String text) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        xml.append('<').append(tag).append('>').append(escaped).append("</").append(tag).append('>');
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A solid-colour PNG of the given size, for an app's image. */
    public static byte[] solidPng(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            DeflaterOutputStream zip = new DeflaterOutputStream(deflated);
            zip.write(raw.toByteArray());
            zip.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", deflated.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

/*
 * Robolectric tests for the helper classes. They cover the network checks and toasts, XML fetching
 * and parsing against a local AppListServer from AppFlow, ImageCache eviction by size and under
 * two threads, FileCache, StreamCopier, and the memory-then-file-then-download order in
 * BitmapLoader. Each test builds its own objects and stops any server it starts.
 */
package com.ads;

import android.app.Application;
import android.graphics.Bitmap;

import com.ads.stub.AppListServer;
import com.milalio.wavescreenlock.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void networkChecksFollowTheConnection() {
        // The test environment starts online, and AppFlow.offline turns off both checks.
        assertTrue(new NetworkChecker(app).isConnectingToInternet());
        assertTrue(AdHelper.isNetworkAvailable(app));
        AppFlow.offline();
        assertFalse(new NetworkChecker(app).isConnectingToInternet());
        assertFalse(AdHelper.isNetworkAvailable(app));
    }

    @Test
    public void toastShowsTheText() {
        AdHelper.showToast(app, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void xmlIsFetchedParsedAndReadWithTheEmptyFallback() throws Exception {
        AppListServer server = AppFlow.serveApps("Alpha", "Beta");
        XmlHttpParser parser = new XmlHttpParser();
        try {
            Document doc = parser.getDomElement(parser.getXmlFromUrl(server.listUrl()));
            Element second = (Element) doc.getElementsByTagName(SplashActivity.KEY_app).item(1);
            assertEquals("Beta", parser.getValue(second, SplashActivity.KEY_appname));
            // A child tag that is not there reads as the empty string rather than null.
            assertEquals("", parser.getValue(second, "missing"));
        } finally {
            // Stopping the server in finally means a failed assertion still shuts it down.
            AppFlow.stop(server);
        }
        // After the server stops, fetching returns null instead of throwing, and malformed XML
        // also parses to null.
        assertNull(parser.getXmlFromUrl(server.listUrl()));
        assertNull(parser.getDomElement("<apps><unclosed></apps>"));
    }

    @Test
    public void imageCacheEvictsTheLeastRecentlyUsedByBytes() {
        ImageCache cache = new ImageCache();
        Bitmap a = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap c = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The limit holds exactly two of these equal-size bitmaps.
        cache.setMaxSize(2 * cache.sizeOf(a));
        cache.put("a", a);
        cache.put("b", b);
        // Reading a makes it the most recent, so adding c evicts b, the least recently used.
        assertSame(a, cache.get("a"));
        cache.put("c", c);
        assertNull(cache.get("b"));
        assertSame(a, cache.get("a"));
        assertSame(c, cache.get("c"));

        // Putting an existing key again replaces the entry without counting it twice, so a still
        // fits.
        cache.put("c", c);
        assertSame(a, cache.get("a"));
        cache.clear();
        assertNull(cache.get("c"));
    }

    @Test
    public void imageCacheKeepsItsByteCountWhenTwoThreadsUseIt() throws Exception {
        final ImageCache cache = new ImageCache();
        final Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // The limit fits five 10x10 bitmaps. After two threads race 1000 puts, the total must
        // still be right. Five fresh entries all fit, and a sixth evicts the oldest. A total that
        // drifted high would fit fewer than five, and one that drifted low would keep after-0.
        cache.setMaxSize(5 * cache.sizeOf(bitmap));
        Thread[] threads = new Thread[2];
        for (int t = 0; t < threads.length; t++) {
            final String prefix = "t" + t + "-";
            threads[t] = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 500; i++) {
                        cache.put(prefix + i, bitmap);
                        // On the first pass this reads the key with index -1, which is always a
                        // miss.
                        cache.get(prefix + (i - 1));
                    }
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        for (int i = 0; i < 5; i++) {
            cache.put("after-" + i, bitmap);
        }
        for (int i = 0; i < 5; i++) {
            assertSame(bitmap, cache.get("after-" + i));
        }
        cache.put("after-5", bitmap);
        assertNull(cache.get("after-0"));
    }

    @Test
    public void fileCacheKeepsAFilePerUrlAndClears() throws Exception {
        FileCache cache = new FileCache(app);
        File first = cache.getFile("http://example/1.png");
        // The same URL maps to an equal File, and a different URL maps to another one.
        assertEquals(first, cache.getFile("http://example/1.png"));
        assertNotEquals(first, cache.getFile("http://example/2.png"));
        // An empty file is written so that clear has something to delete.
        new FileOutputStream(first).close();
        cache.clear();
        assertFalse(first.exists());
    }

    @Test
    public void streamCopierCopiesEveryByte() {
        byte[] data = new byte[3000];
        new Random(1).nextBytes(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamCopier.CopyStream(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());

        // The first stream yields all 3000 bytes, and the second then throws, which imitates a
        // connection dropping partway through a copy.
        InputStream cutShort = new SequenceInputStream(new ByteArrayInputStream(data), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        try {
            StreamCopier.CopyStream(cutShort, new ByteArrayOutputStream());
            fail("a failed read must reach the caller");
        } catch (RuntimeException expected) {
            // CopyStream must wrap the IOException in an unchecked exception and keep it as the
            // cause.
            assertTrue(expected.getCause() instanceof IOException);
        }
    }

    @Test
    public void bitmapLoaderUsesMemoryThenFileThenDownload() throws Exception {
        AppListServer server = AppFlow.serveApps("Alpha", "Beta");
        String url = server.imageUrl(0);
        BitmapLoader loader = new BitmapLoader(app);
        Bitmap downloaded = loader.getBitmap(url);
        AppFlow.stop(server);
        assertNotNull(downloaded);

        // A fresh loader has nothing in memory, so it reads the file the first download left, even
        // though the server is already stopped.
        assertNotNull(new BitmapLoader(app).getBitmap(url));
        new FileCache(app).clear();
        // With the file gone, the first loader still returns the very same object from its memory
        // cache, while a fresh loader has no memory entry, no file and no server, and gets null.
        assertSame(downloaded, loader.getBitmap(url));
        assertNull(new BitmapLoader(app).getBitmap(url));
    }
}

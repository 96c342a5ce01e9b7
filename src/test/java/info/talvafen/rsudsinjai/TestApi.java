package info.talvafen.rsudsinjai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import info.talvafen.rsudsinjai.stub.ApiStub;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The API stand-in on a free localhost port over a temporary data folder that the tests fill;
 * Api is pointed at it before the app first reads it.
 */
public final class TestApi {

    private static final Path DATA;

    static {
        try {
            DATA = Files.createTempDirectory("api");
            int port = ApiStub.start(DATA, 0).getAddress().getPort();
            System.setProperty("api.base_url", "http://localhost:" + port + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties the list folder, then writes one record per id: an "artikel" or an "agenda". */
    public static void serve(String list, String... ids) throws IOException {
        remove(list);
        Files.createDirectories(DATA.resolve(list));
        for (String id : ids) {
            add(list, id);
        }
    }

    public static void add(String list, String id) throws IOException {
        Properties record = new Properties();
        String[] keys = list.equals("artikel")
                ? new String[]{"id", "judul", "link", "description", "content", "tanggal", "gambar",
                        "category", "editor", "hits", "comment"}
                : new String[]{"id", "judul", "pelaksana", "lokasi", "start_date", "start_time",
                        "end_date", "end_time", "deskripsi"};
        for (String key : keys) {
            record.setProperty(key, key + " " + id);
        }
        record.setProperty("id", id);
        if (list.equals("artikel")) {
            record.setProperty("description", "<b>description " + id + "</b>");
        } else {
            record.setProperty("dari", "2030-03-05 09:00:00");
            record.setProperty("sampai", "2030-03-06 12:00:00");
        }
        try (Writer out = Files.newBufferedWriter(DATA.resolve(list).resolve(id + ".properties"), StandardCharsets.UTF_8)) {
            record.store(out, null);
        }
    }

    /** Without its folder the stand-in answers the list with 404. */
    public static void remove(String list) throws IOException {
        if (Files.exists(DATA.resolve(list))) {
            try (Stream<Path> files = Files.walk(DATA.resolve(list))) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    /** Runs the main looper, where Volley delivers its answers, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The live threads of every Volley request queue. */
    public static Set<Thread> volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof CacheDispatcher || t instanceof NetworkDispatcher)
                .collect(Collectors.toSet());
    }

    /** Fails if a Volley thread started after {@code before} was taken is still running. */
    public static void assertVolleyThreadsEnded(Set<Thread> before) throws InterruptedException {
        for (Thread thread : volleyThreads()) {
            if (!before.contains(thread)) {
                thread.join(5000);
                assertFalse("Volley thread still running", thread.isAlive());
            }
        }
    }
}

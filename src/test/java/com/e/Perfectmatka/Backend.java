/*
 * Runs a MockWebServer per test as a JUnit rule and points the app's client at it before the test
 * starts. Tests register canned bodies or status codes by path. They then use await and
 * snackbarText to run the main looper and read what the screen showed.
 */
package com.e.Perfectmatka;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e.Perfectmatka.networkcall.CommonUrl;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The backend for a test: a MockWebServer that CommonUrl points at, answering each path as told
 * (404 for the others).
 */
class Backend extends ExternalResource {

    /**
     * Open to tests, which read the requests sent and shut it down to make calls fail.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Keyed by the request path with its leading slash; a later answer for the same path replaces
     * the earlier one.
     */
    private final Map<String, MockResponse> answers = new HashMap<>();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // answer("apistarlinegame", …) stores "/apistarlinegame", which matches the path a
                // call to that endpoint arrives with.
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after start so the URL carries the chosen port. CommonUrl builds a new client per
        // call, so the screens opened next use it.
        CommonUrl.BASE_URL = server.url("/").toString();
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    void answer(String path, String json) {
        // The status stays 200 with the given body.
        answers.put("/" + path, new MockResponse().setBody(json));
    }

    void answer(String path, int code) {
        answers.put("/" + path, new MockResponse().setResponseCode(code));
    }

    /**
     * Runs the main looper, where the app's callbacks arrive, until done holds (5 s at most).
     */
    static void await(BooleanSupplier done) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(getMainLooper());
        // A wall-clock deadline; each round waits up to 100 ms for a posted callback, then runs
        // everything queued.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            main.poll(100);
            main.idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The text of the newest snackbar, once the one before it has gone.
     */
    static String snackbarText(Activity activity) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walks the children from last to first, so the most recently added snackbar wins; returns
        // null if none holds snackbar text.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            TextView text = content.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }
}

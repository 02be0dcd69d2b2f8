/*
 * Checks that a server refusal met off the main thread, the way the market feed subscribes, ends
 * in CommonSubscriber's default onError without any exception escaping. postLogin with a wrong
 * password goes through handleApiResult; the subscriber records the error's message, while
 * RxJava's global error handler and the thread's uncaught exception handler collect anything that
 * escapes.
 */
package com.cynemex.app.model.http;

import com.cynemex.app.TestServer;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.utils.RxUtil;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonSubscriberTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * The market feed's way of calling: synchronously on its own thread, with the default onError.
     * A refusal reaches onError with the server's text and nothing escapes the thread.
     */
    @Test
    public void serverRefusalReachesDefaultOnErrorOffTheMainThread() throws Exception {
        final DataManager dataManager = AppContext.getAppComponent().getDataManager();
        final List<Throwable> escaped = new CopyOnWriteArrayList<>();
        final AtomicReference<String> message = new AtomicReference<>();
        // RxJava sends errors it cannot deliver to this global handler; collecting them makes the
        // test fail on them instead of only logging them.
        RxJavaPlugins.setErrorHandler(escaped::add);
        try {
            // No scheduler is applied, so the request and every callback run on this new thread.
            Thread thread = new Thread(() -> dataManager.postLogin("86", "13800000001", "wrong-password")
                    .compose(RxUtil.<LoginResult>handleApiResult())
                    .subscribeWith(new CommonSubscriber<LoginResult>() {
                        @Override
                        public void onNext(LoginResult loginResult) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The default handling runs first because it is what is under test; if
                            // it threw, the handlers would record it and the message would stay
                            // unset.
                            super.onError(e);
                            message.set(e.getMessage());
                        }
                    }));
            // Set before start, so anything thrown at any point on the thread is collected.
            thread.setUncaughtExceptionHandler((t, e) -> escaped.add(e));
            thread.start();
            // Waits at most 10 seconds; if the thread has not finished, the message is still null
            // and the last assertion fails.
            thread.join(10000);
        } finally {
            // Reset in finally so the global handler does not stay in place for other tests.
            RxJavaPlugins.reset();
        }
        // The list is the failure message, so whatever escaped is shown.
        assertTrue(escaped.toString(), escaped.isEmpty());
        // The refusal's text must arrive unchanged from the server.
        assertEquals("Incorrect account or password", message.get());
    }
}

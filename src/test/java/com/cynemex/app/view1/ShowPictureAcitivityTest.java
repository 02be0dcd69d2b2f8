/*
 * Opens ShowPictureAcitivity with a URL in its "imageUrl" extra and reads its ImageView. A PNG
 * served by a local MockWebServer must appear there, and a blank extra must leave the view empty.
 */
package com.cynemex.app.view1;

import android.content.Intent;
import android.widget.ImageView;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowPictureAcitivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static ImageView open(String imageUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPictureAcitivity.class)
                .putExtra("imageUrl", imageUrl);
        return (ImageView) Robolectric.buildActivity(ShowPictureAcitivity.class, intent).setup().get()
                .findViewById(R.id.show_pictrue);
    }

    @Test
    public void showsTheImageOfItsExtraAndNothingForABlankOne() throws Exception {
        MockWebServer site = new MockWebServer();
        site.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(AgentWebActivityTest.png())));
        site.start();
        try {
            ImageView image = open(site.url("/notice/picture.png").toString());
            // The image arrives asynchronously, so the test polls the view until it holds a
            // drawable.
            assertTrue(TestServer.await(() -> image.getDrawable() != null, 20000));
            assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        } finally {
            site.shutdown();
        }
        // Opened after the server has been shut down; a one-space URL counts as blank and must
        // show no drawable.
        assertNull(open(" ").getDrawable());
    }
}

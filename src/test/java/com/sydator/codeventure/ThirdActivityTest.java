/*
 * Robolectric tests of the lesson screen. open builds ThirdActivity with title_of and url_of in
 * the data Bundle and idles so the read of that lesson lands. The tests check the heading, the
 * progress bar and the parts list, which has one row per part and chooses each row's layout by the
 * part's type.
 */
package com.sydator.codeventure;

import static com.sydator.codeventure.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
    /**
     * Either value may be null; the heading test passes a null title to see the layout's own text
     * survive.
     */
    private static ThirdActivity open(String title, String url) {
        Bundle data = new Bundle();
        data.putString("title_of", title);
        data.putString("url_of", url);
        ThirdActivity lesson = Robolectric.buildActivity(ThirdActivity.class, new Intent().putExtra("data", data)).setup().get();
        idle();
        return lesson;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsLessonPartsInOrder() throws InterruptedException {
        ThirdActivity lesson = open("Introduction", "js_intro");
        assertEquals("Introduction", text(lesson.findViewById(R.id.heading_third_activity)));
        assertEquals(View.GONE, lesson.findViewById(R.id.progressbar_third_activity).getVisibility());
        RecyclerView parts = lesson.findViewById(R.id.recycleViewForThirdLayout);
        // js_intro has five parts, in order: a text, a heading, a code block, an image and a part
        // of unknown type.
        assertEquals(5, parts.getAdapter().getItemCount());
        assertEquals("JavaScript runs in every browser.", text(parts.getChildAt(0).findViewById(R.id.recTextLayout)));
        assertEquals("Hello, World", text(parts.getChildAt(1).findViewById(R.id.recHeadingLayout)));
        TextView code = parts.getChildAt(2).findViewById(R.id.recCodeLayout);
        assertEquals("let greeting = 'Hello';\nconsole.log(greeting);", text(code));
        // The code view's line limit matches the two lines of code shown.
        assertEquals(2, code.getMaxLines());
        // An unknown typeField is shown as text.
        assertEquals("Try it in your browser's console.", text(parts.getChildAt(4).findViewById(R.id.recTextLayout)));
        // Glide decodes the image from the Storage stand-in on its own threads.
        ImageView image = parts.getChildAt(3).findViewById(R.id.recImageLayout);
        // Image decoding finishes off the main thread, so the loop polls up to 100 times, idling
        // the looper and sleeping 50ms each time, until a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void headingKeepsItsOwnTextWhenNoTitleComes() {
        ThirdActivity lesson = open(null, "js_variables");
        // With no title in the Bundle, the heading keeps the lesson string resource from the
        // layout.
        assertEquals(lesson.getString(R.string.lesson), text(lesson.findViewById(R.id.heading_third_activity)));
    }

    @Test
    public void lessonMissingFromDatabaseShowsNoParts() {
        ThirdActivity lesson = open("Soon", "no_such_lesson");
        assertEquals(0, ((RecyclerView) lesson.findViewById(R.id.recycleViewForThirdLayout)).getAdapter().getItemCount());
        // A lesson with no node leaves the list empty and the progress bar visible, just as the
        // home screen does.
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.progressbar_third_activity).getVisibility());
    }
}

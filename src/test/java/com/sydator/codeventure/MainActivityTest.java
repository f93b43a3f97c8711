/*
 * Robolectric tests of the home screen against the JSON database file. Each test builds
 * MainActivity and runs the main looper with idle so the posted database reads land. It then
 * checks the course-card pager, the JavaScript lesson pager and the example-app list, and which
 * screen each button starts. After a click, nextStarted takes the started Intent and checks its
 * target class, so each click test reads the extras of the screen it expects.
 */
package com.sydator.codeventure;

import static com.sydator.codeventure.Screens.idle;
import static com.sydator.codeventure.Screens.nextStarted;
import static com.sydator.codeventure.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly built
     * activity and pagers.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ViewPager courses = home.findViewById(R.id.viewPageMain);
    private final ViewPager lessons = home.findViewById(R.id.viewPageJavaScript);

    /**
     * Returns the adapter's view for a position after moving the pager there and letting it lay
     * out, so the page exists when it is read.
     */
    private View showCard(int position) {
        // Passing false jumps without smooth scrolling, so one idle call is enough to settle the
        // pager on the new page.
        courses.setCurrentItem(position, false);
        idle();
        return home.pagerAdapter.getItemView(position);
    }

    @Test
    public void courseCardsShowTitleTextAndLogo() {
        String[] titles = {"JavaScript", "Jquery", "Electron", "NodeJs"};
        String[] texts = {"Javascript is", "jQuery is", "Electron is", "NodeJs is"};
        int[] logos = {R.drawable.js_logo, R.drawable.jquery_logo, R.drawable.electron_logo, R.drawable.nodejs_logo};
        // Walking on to position 3 leaves page 0 more than one page from the current one, and the
        // pager's default offscreen limit of one destroys it; the check after the loop relies on
        // that.
        for (int i = 0; i < titles.length; i++) {
            View card = showCard(i);
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.heading_card)).getText().toString());
            assertTrue(((TextView) card.findViewById(R.id.spec_main_heading)).getText().toString().startsWith(texts[i]));
            ImageView logo = card.findViewById(R.id.image_icon);
            // Robolectric records the resource id a drawable was created from, so the logo is
            // compared by resource rather than by pixels.
            assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        // A page that the pager has destroyed leaves no view behind.
        assertNull(home.pagerAdapter.getItemView(0));
    }

    @Test
    public void javascriptPagerShowsAvailableLessonsNumberedByIndex() {
        idle();
        assertEquals(Arrays.asList("Introduction", "Variables"), texts(lessons, R.id.j_lesson_title));
        // The labels read 1 and 3 for the two pages shown, so the number is not the page's
        // position in the pager.
        assertEquals(Arrays.asList("LESSON: 1", "LESSON: 3"), texts(lessons, R.id.j_lesson_id));
        // Once lessons have loaded, the progress bar is gone; the offline test below expects the
        // opposite when nothing loads.
        assertEquals(View.GONE, home.findViewById(R.id.progressbar_main).getVisibility());
    }

    @Test
    public void exampleAppListShowsAvailableAppsWithCategory() {
        idle();
        RecyclerView apps = home.findViewById(R.id.exampleAppRecycleView);
        assertEquals(Arrays.asList("To-do List", "Note Taker"), texts(apps, R.id.title_rec_ex_app));
        assertEquals(Arrays.asList("Web", "Desktop"), texts(apps, R.id.category_rec_ex_app));
    }

    @Test
    public void unreadableOrEmptyDatabaseLeavesListsEmptyAndProgressShown() throws IOException {
        // An empty database has neither node "0" nor node "5".
        Files.write(Paths.get("target/empty-database.json"), "{}".getBytes());
        // A missing file makes the read fail, while an empty object reads but finds no node; both
        // cases must leave the screen in the same state.
        for (String database : new String[] {"target/no-such-database.json", "target/empty-database.json"}) {
            // getReference reads this property on each call, so it has to be set before the
            // activity is built and issues its reads.
            System.setProperty("codeventure.database", database);
            try {
                // A separate activity is built, because the home field was created with the
                // default database.
                MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
                idle();
                assertEquals(0, offline.pagerAdapterJavascript.getCount());
                assertEquals(0, offline.adapterForExampleAppRecView.getItemCount());
                assertEquals(View.VISIBLE, offline.findViewById(R.id.progressbar_main).getVisibility());
            } finally {
                // Clearing in finally keeps a failed assertion from leaving later tests in the
                // same JVM pointed at the wrong file.
                System.clearProperty("codeventure.database");
            }
        }
    }

    @Test
    public void courseCardButtonOpensThatCourseWithItsLessons() {
        // Card 1 is the Jquery card, and the id it sends is its pager position, 1.
        showCard(1).findViewById(R.id.learn_proceed_button).performClick();
        Intent intent = nextStarted(SecondActivity.class);
        Bundle data = intent.getBundleExtra("data");
        assertEquals(1, data.getInt("id_of"));
        // Building the course screen from the captured Intent gives it exactly the extras a real
        // launch would carry.
        SecondActivity course = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        idle();
        assertEquals("Jquery", ((TextView) course.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) course.findViewById(R.id.details)).getText().toString().startsWith("jQuery is"));
        RecyclerView list = course.findViewById(R.id.recycleViewForListSecond);
        assertEquals(Arrays.asList("Lesson: 1"), texts(list, R.id.lessonId));
        assertEquals(Arrays.asList("Selectors"), texts(list, R.id.lessonName));
    }

    @Test
    public void javascriptCardButtonOpensThatLesson() {
        idle();
        // Pages are picked by title rather than by child index, because the pager's child order is
        // not the order on screen.
        for (int i = 0; i < lessons.getChildCount(); i++) {
            View page = lessons.getChildAt(i);
            if ("Variables".contentEquals(((TextView) page.findViewById(R.id.j_lesson_title)).getText())) {
                page.findViewById(R.id.j_lesson_button).performClick();
            }
        }
        Bundle data = nextStarted(ThirdActivity.class).getBundleExtra("data");
        assertEquals("Variables", data.getString("title_of"));
        // url_of comes from the lesson's data, not from its title.
        assertEquals("js_variables", data.getString("url_of"));
    }

    @Test
    public void exampleAppButtonOpensThatApp() {
        idle();
        RecyclerView apps = home.findViewById(R.id.exampleAppRecycleView);
        apps.getChildAt(1).findViewById(R.id.click_button_rec_app_list).performClick();
        Bundle data = nextStarted(ThirdActivity.class).getBundleExtra("data");
        assertEquals("Note Taker", data.getString("title_of"));
        assertEquals("todo_app", data.getString("url_of"));
    }

    /**
     * The asserted values fit a page at position p in (0, 1] taking alpha 1 - p, scale 0.75 + 0.25
     * * (1 - p) and shift -160 * p; at p = 0.5 these give 0.5, 0.875 and -80.
     */
    @Test
    public void depthSwipeFadesAndShrinksTheEnteringCard() {
        showCard(1);
        View previous = home.pagerAdapter.getItemView(0), current = home.pagerAdapter.getItemView(1),
                next = home.pagerAdapter.getItemView(2);
        // The pager is 320px wide with 80px padding, so a page is 160px and, as ViewPager counts
        // positions from its padding edge, stands 0.5 right of its place: -0.75, 0.5 and 1.75 here.
        assertEquals(160, current.getWidth());
        // At -0.75, a page left of the current one and within one page width stays fully opaque.
        assertEquals(1f, previous.getAlpha(), 0.001f);
        assertEquals(0.5f, current.getAlpha(), 0.001f);
        assertEquals(0.875f, current.getScaleX(), 0.001f);
        assertEquals(-80f, current.getTranslationX(), 0.001f);
        // At 1.75, more than one page to the right, the page is hidden.
        assertEquals(0f, next.getAlpha(), 0.001f);
        // One page further: -1.75, -0.5 and 0.75.
        courses.beginFakeDrag();
        // Dragging the content 160px left, one page width, lowers every position by 1.
        courses.fakeDragBy(-160);
        assertEquals(0f, previous.getAlpha(), 0.001f);
        assertEquals(1f, current.getAlpha(), 0.001f);
        assertEquals(1f, current.getScaleY(), 0.001f);
        assertEquals(0f, current.getTranslationX(), 0.001f);
        // At 0.75 these give alpha 0.25, scale 0.8125 and shift -120.
        assertEquals(0.25f, next.getAlpha(), 0.001f);
        assertEquals(0.8125f, next.getScaleX(), 0.001f);
        assertEquals(-120f, next.getTranslationX(), 0.001f);
        // A fake drag must be ended after beginFakeDrag, or the pager stays in the dragging state.
        courses.endFakeDrag();
    }
}

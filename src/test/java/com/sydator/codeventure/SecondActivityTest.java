/*
 * Robolectric tests of the course screen. open builds SecondActivity with the data Bundle a course
 * card would send and idles so the lesson read lands. The tests then check a course id missing
 * from the database and what a lesson row starts when clicked.
 */
package com.sydator.codeventure;

import static com.sydator.codeventure.Screens.idle;
import static com.sydator.codeventure.Screens.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private static SecondActivity open(int id) {
        Bundle data = new Bundle();
        data.putString("title_of", "Course");
        data.putString("details_of", "About it");
        data.putInt("id_of", id);
        // The Bundle goes under the "data" extra, the same key the home screen's card button uses.
        SecondActivity course = Robolectric.buildActivity(SecondActivity.class, new Intent().putExtra("data", data)).setup().get();
        idle();
        return course;
    }

    @Test
    public void courseMissingFromDatabaseShowsEmptyList() {
        // Id 9 has no node in the database, so the list stays empty, yet title and details still
        // show from the Bundle.
        SecondActivity course = open(9);
        assertEquals("Course", ((TextView) course.findViewById(R.id.title)).getText().toString());
        assertEquals("About it", ((TextView) course.findViewById(R.id.details)).getText().toString());
        assertEquals(0, ((RecyclerView) course.findViewById(R.id.recycleViewForListSecond)).getAdapter().getItemCount());
    }

    @Test
    public void lessonRowOpensThatLesson() {
        RecyclerView list = open(4).findViewById(R.id.recycleViewForListSecond);
        // A lesson added to the list is announced as inserted at its own row.
        List<Integer> inserted = new ArrayList<>();
        // The observer records where each insertion starts, to check the adapter reports the right
        // position.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        ((SecondRecycleViewAdapter) list.getAdapter()).addItem(new SecondItemObject(5, "Functions", "js_functions"));
        // An insertion at 2 means course 4 already listed two lessons, and the new one was
        // announced at the end.
        assertEquals(Arrays.asList(2), inserted);
        // The whole row takes the click; row 1 is Variables, and it is not shifted by the lesson
        // appended after it.
        list.getChildAt(1).performClick();
        Bundle data = nextStarted(ThirdActivity.class).getBundleExtra("data");
        assertEquals("Variables", data.getString("title_of"));
        assertEquals("js_variables", data.getString("url_of"));
    }
}

package com.sydator.codeventure;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start, not a test: launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * lets the database reads finish and prints what the home screen shows.
 * Run with: mvn -q -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity home = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // A pager keeps only the pages beside the current one; keep them all to print them.
        ((ViewPager) home.findViewById(R.id.viewPageMain)).setOffscreenPageLimit(10);
        ((ViewPager) home.findViewById(R.id.viewPageJavaScript)).setOffscreenPageLimit(10);
        Screens.idle();
        print(home.findViewById(R.id.viewPageMain), R.id.heading_card, R.id.spec_main_heading);
        print(home.findViewById(R.id.viewPageJavaScript), R.id.j_lesson_title, R.id.j_lesson_id);
        print(home.findViewById(R.id.exampleAppRecycleView), R.id.title_rec_ex_app, R.id.category_rec_ex_app);
    }

    private static void print(ViewGroup list, int first, int second) {
        System.out.println("== " + list.getResources().getResourceEntryName(list.getId()));
        List<String> firsts = Screens.texts(list, first), seconds = Screens.texts(list, second);
        for (int i = 0; i < firsts.size(); i++) {
            System.out.println(firsts.get(i) + " | " + seconds.get(i));
        }
    }
}

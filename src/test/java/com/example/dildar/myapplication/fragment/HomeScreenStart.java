/*
 * Runs the full start-up of MainActivity, waits for the six card icons, then prints the toolbar
 * title and the name and description of each shown card.
 */
package com.example.dildar.myapplication.fragment;

import android.widget.TextView;

import com.example.dildar.myapplication.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Robolectric, its host here, runs MainActivity; this prints the home screen. No test. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The container's HomeFragment is taken to be the first fragment the manager lists.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        HomeFragmentTest.awaitIcons(home, home.image1, home.image2, home.image3, home.image4, home.image5, home.image6);
        System.out.println("Toolbar: " + activity.toolbarTitle.getText());
        TextView[][] cards = {{home.name1, home.description1}, {home.name2, home.description2}, {home.name3, home.description3},
                {home.name4, home.description4}, {home.name5, home.description5}, {home.name6, home.description6}};
        for (TextView[] card : cards) {
            // Hidden cards, as when there are fewer than six entries, are skipped.
            if (card[0].isShown())
                System.out.println("Card: " + card[0].getText() + " - " + card[1].getText());
        }
    }
}

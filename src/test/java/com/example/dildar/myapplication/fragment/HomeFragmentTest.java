/*
 * Robolectric tests of MainActivity with its HomeFragment. Each test starts from an activity that
 * has only run onCreate, may change its data lists or ad ids, then calls start to show it and get
 * the fragment. The tests check the app cards, the retry card, the toolbar drawer, the rate, share
 * and more-apps intents, and the ad slots; awaitIcons and hasIcon are shared with HomeScreenStart.
 */
package com.example.dildar.myapplication.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import bt.samsung.a71.galaxya71.samsunga71.theme.wallpapers.R;

import com.example.dildar.myapplication.activity.MainActivity;
import com.facebook.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity; only create() runs
     * here, leaving the fragment unstarted so a test can first alter its data.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    private final MainActivity activity = controller.get();

    /** Lets Picasso decode on its own thread and hand each icon to the main thread. */
    static void awaitIcons(HomeFragment home, ImageView... images) throws InterruptedException {
        for (ImageView image : images) {
            // Up to 50 rounds per image of a 100 ms sleep plus running due main-looper tasks, so
            // about 5 seconds of real waiting; a timeout fails nothing here, the caller's
            // assertions do.
            for (int i = 0; i < 50 && !hasIcon(home, image); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Counts as loaded only a bitmap exactly home.widthPic wide; any other drawable, or none, does
     * not count.
     */
    static boolean hasIcon(HomeFragment home, ImageView image) {
        return image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == home.widthPic;
    }

    private HomeFragment start() {
        // visible() attaches and lays out the window, which isShown and the view sizes checked
        // below need.
        controller.start().resume().visible();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void cardsShowTheFirstSixEntriesInOrder() throws Exception {
        HomeFragment home = start();
        TextView[] names = {home.name1, home.name2, home.name3, home.name4, home.name5, home.name6};
        ImageView[] images = {home.image1, home.image2, home.image3, home.image4, home.image5, home.image6};
        awaitIcons(home, images);
        for (int i = 0; i < 6; i++) {
            assertTrue(names[i].isShown() && hasIcon(home, images[i]));
            assertEquals(activity.listDataForApps.get(i).getString("name"), names[i].getText().toString());
        }
        assertEquals(activity.listDataForApps.get(5).getString("description"), home.description6.getText().toString());
    }

    @Test
    public void fewerEntriesLeaveTheRestHiddenAndShortUrlsLoadNoIcon() throws Exception {
        // Removes the five entries at indexes 2 to 6, so apps.json needs at least seven; the
        // assertions expect just two cards to remain.
        activity.listDataForApps.subList(2, 7).clear();
        // Card 1 gets a very short file URL; its image is still expected to hold some drawable,
        // but no icon is awaited for it.
        activity.listDataForApps.get(0).put("imageUrl", "file:///ab");
        HomeFragment home = start();
        awaitIcons(home, home.image2);
        assertTrue(home.name2.isShown() && hasIcon(home, home.image2));
        assertFalse(home.name3.isShown() || home.name6.isShown() || home.image1.getDrawable() == null);
    }

    @Test
    public void retryCardShowsWithoutDataAndFillsTheCardsOnceDataIsThere() throws Exception {
        activity.fullData.clear();
        activity.listDataForApps.clear();
        HomeFragment home = start();
        // With no entries the retry card, centerProgressCard2, shows instead of
        // centerProgressCard; clicking it while data is still empty changes nothing.
        assertTrue(!home.centerProgressCard.isShown() && home.centerProgressCard2.isShown());
        home.centerProgressCard2.performClick();
        assertTrue(home.centerProgressCard2.isShown() && !home.name1.isShown());

        // Fills both lists as onCreate does; the next click should swap the cards back and show
        // the new entry in card 1.
        activity.fullData.add(new JSONObject().put("name", "Late"));
        activity.listDataForApps.addAll(activity.fullData);
        home.centerProgressCard2.performClick();
        assertTrue(home.centerProgressCard.isShown() && !home.centerProgressCard2.isShown() && home.name1.isShown());
        assertEquals("Late", home.name1.getText().toString());
    }

    @Test
    public void toolbarShowsTheAppNameAndItsMenuOpensTheDrawer() {
        start();
        assertEquals(activity.getString(R.string.app_name), activity.toolbarTitle.getText().toString());
        assertTrue(activity.toolbar.isShown() && activity.app_bar.isShown() && activity.topLayout.isShown());
        assertEquals(activity.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp), activity.topLayout.getHeight());
        // The toolbar's first touchable view is taken to be its navigation button.
        activity.toolbar.getTouchables().get(0).performClick();
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // DrawerLayout settles its slide in computeScroll, which runs while drawing, so each of at
        // most 20 rounds advances the looper 50 ms and draws the decor offscreen.
        for (int i = 0; i < 20 && !activity.drawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebStore() {
        HomeFragment home = start();
        home.read_more.performClick();
        // Robolectric by default does not check that an intent resolves, so the market link
        // starts.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // Now startActivity throws for intents nothing resolves; only the web link is registered,
        // so the market attempt fails and the http store page is expected instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        home.read_more.performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        start().sharelink.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share " + MainActivity.appName, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Sharing " + MainActivity.appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheMoreAppsUrlInABrowser() {
        start().moreapps.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(activity.more_apps, intent.getDataString());
    }

    @Test
    public void liveBuildFillsBothAdSlots() {
        HomeFragment home = start();
        View mrec = home.layoutMERC1.getChildAt(0);
        assertTrue(mrec.isShown());
        // The first slot's view must measure 300 by 250 dp at the activity's density, within 1 px,
        // on a white background.
        assertEquals(300 * activity.getResources().getDisplayMetrics().density, mrec.getWidth(), 1);
        assertEquals(250 * activity.getResources().getDisplayMetrics().density, mrec.getHeight(), 1);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) mrec.getBackground()).getColor());
        assertTrue(home.layoutMERC2.getChildAt(0) instanceof AdView);
    }

    @Test
    public void emptyAdUnitIdsLeaveTheSlotsEmpty() {
        // Ids are blanked after onCreate but before start, so the fragment sees the empty values
        // and both slots stay empty.
        activity.mercAppLovin = "";
        activity.mediumRectangleAdFacebook = "";
        HomeFragment home = start();
        assertEquals(View.GONE, home.layoutMERC1.getVisibility());
        assertEquals(0, home.layoutMERC1.getChildCount() + home.layoutMERC2.getChildCount());
    }
}

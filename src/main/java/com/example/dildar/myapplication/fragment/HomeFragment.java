/*
 * Builds the home screen: on the first onCreateView it inflates the layout, hides the six app
 * cards and the first ad slot, then either fills cards from the activity's listDataForApps (when
 * its fullData is non-empty) or shows a retry card whose tap repeats that check. Every
 * onCreateView call, first or not, also resets the activity's toolbar, app bar and drawer button.
 * FillList also loads two rectangle ads, an AppLovin MREC into layoutMERC1 and a Facebook banner
 * into layoutMERC2, but only when the activity reports isLiveAPK. The @onClick methods open the
 * store page, share a store link and open the activity's more-apps address.
 */
package com.example.dildar.myapplication.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;

import bt.samsung.a71.galaxya71.samsunga71.theme.wallpapers.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.example.dildar.myapplication.Files.BindView;
import com.example.dildar.myapplication.Files.RecyclerAdapterWithInterface;
import com.example.dildar.myapplication.Files.onClick;
import com.example.dildar.myapplication.ParentFragment;
import com.example.dildar.myapplication.activity.MainActivity;
import com.example.dildar.myapplication.activity.ParentActivity;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeFragment extends ParentFragment {

    @BindView
    public LinearLayout applyLayout, centerProgressCard, centerProgressCard2, previewLayout,
            wallpaperLayout, iconLayout, requestIconLayout, layoutMERC1, layoutMERC2;
    @BindView
    public ImageView read_more, sharelink, moreapps;
    @BindView
    public CardView cardView1, cardView2, cardView3, cardView4, cardView5, cardView6;
    @BindView
    public AppCompatImageView image1, image2, image3, image4, image5, image6;
    @BindView
    public AppCompatTextView name1, name2, name3, name4, name5, name6;
    @BindView
    public AppCompatTextView description1, description2, description3, description4, description5, description6;
    /**
     * Replaced by a new view on each loadMRECAd call that gets past the empty-id check.
     */
    private MaxAdView adView;

    public RecyclerAdapterWithInterface adapter;
    /**
     * Starts empty and is swapped for the activity's list by selectWallpapers.
     */
    public ArrayList<JSONObject> listData = new ArrayList<>();
    /**
     * True only until the first onCreateView finishes setup, so later calls skip inflation and
     * binding and return the same mFragView.
     */
    boolean viewCreated = true;
    /**
     * Set from dpToPx(200) and dpToPx(100) on first creation; FillList resizes every image to
     * widthPic by widthPic.
     */
    int widthPic = 0, heightPic = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (viewCreated) {
            mFragView = inflater.inflate(R.layout.home_fragment_apps, container, false);
            initAnnotation(this);
            setHasOptionsMenu(true);
            // Cards stay hidden unless FillList has an item for them, so a list of three leaves
            // cards 4 to 6 gone.
            cardView1.setVisibility(View.GONE);
            cardView2.setVisibility(View.GONE);
            cardView3.setVisibility(View.GONE);
            cardView4.setVisibility(View.GONE);
            cardView5.setVisibility(View.GONE);
            cardView6.setVisibility(View.GONE);
            // The MREC slot is shown only from onAdLoaded, so a failed load leaves it hidden.
            layoutMERC1.setVisibility(View.GONE);
            // Clearing FLAG_FULLSCREEN keeps the status bar visible while this screen is up.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            widthPic = ParentActivity.dpToPx(200);
            heightPic = ParentActivity.dpToPx(100);
            // The retry card re-reads fullData on each tap: still empty keeps the retry card,
            // otherwise the progress card is shown and the cards are filled.
            centerProgressCard2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((MainActivity) getActivity()).fullData.size() == 0) {
                        centerProgressCard.setVisibility(View.GONE);
                        centerProgressCard2.setVisibility(View.VISIBLE);
                    } else {
                        centerProgressCard.setVisibility(View.VISIBLE);
                        centerProgressCard2.setVisibility(View.GONE);
                        selectWallpapers();
                    }
                }
            });
            // Same check as the retry tap, but on success it leaves centerProgressCard as the
            // layout set it.
            if (((MainActivity) getActivity()).fullData.size() == 0) {
                centerProgressCard.setVisibility(View.GONE);
                centerProgressCard2.setVisibility(View.VISIBLE);
            } else {
                selectWallpapers();
            }
            // Cleared here so the toolbar setup below still runs on every later call while this
            // block does not.
            viewCreated = false;
        }

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_menu);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Opens the navigation drawer from the start edge, which is left or right by layout
            // direction.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).drawer.openDrawer(GravityCompat.START);
            }
        });


        ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).app_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).topLayout.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).topLayout.getLayoutParams().height = getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
        ((MainActivity) getActivity()).toolbarTitle.setText(MainActivity.appName);


        // After the first call this is the view built then, with its filled cards and ad views.
        return mFragView;
    }

    public void selectWallpapers() {
        // listData points at the activity's listDataForApps list itself, so a null there would
        // make FillList throw.
        listData = ((MainActivity) getActivity()).listDataForApps;
        FillList();
    }

    /**
     * Maps list index i to card i + 1 and ignores items past the sixth; an empty list shows no
     * card. The ad loads sit between cards 4 and 5 and run whatever the list size, and each
     * FillList call adds new ad views to the slots, so repeated retry taps add more.
     */
    public void FillList() {
        if (listData.size() >= 1) {
            cardView1.setVisibility(View.VISIBLE);
            JSONObject jsonObject = listData.get(0);
            name1.setText(jsonObject.optString("name"));
            description1.setText(jsonObject.optString("description"));
            // optString gives an empty string for a missing key, so only values longer than 10
            // characters load; spaces become '+', so "a b.png" is fetched as "a+b.png".
            if (jsonObject.optString("imageUrl") != null && jsonObject.optString("imageUrl").length() > 10) {
                String iconUrl = jsonObject.optString("imageUrl").replace(" ", "+");
                // Picasso fetches in the background and sets image1 when done, scaled to the
                // square widthPic size.
                Picasso.with(getActivity()).load(iconUrl).resize(widthPic, widthPic).into(image1);
            }
        }

        if (listData.size() >= 2) {
            cardView2.setVisibility(View.VISIBLE);
            JSONObject jsonObject = listData.get(1);
            name2.setText(jsonObject.optString("name"));
            description2.setText(jsonObject.optString("description"));
            if (jsonObject.optString("imageUrl") != null && jsonObject.optString("imageUrl").length() > 10) {
                String iconUrl = jsonObject.optString("imageUrl").replace(" ", "+");
                Picasso.with(getActivity()).load(iconUrl).resize(widthPic, widthPic).into(image2);
            }
        }


        if (listData.size() >= 3) {
            cardView3.setVisibility(View.VISIBLE);
            JSONObject jsonObject = listData.get(2);
            name3.setText(jsonObject.optString("name"));
            description3.setText(jsonObject.optString("description"));
            if (jsonObject.optString("imageUrl") != null && jsonObject.optString("imageUrl").length() > 10) {
                String iconUrl = jsonObject.optString("imageUrl").replace(" ", "+");
                Picasso.with(getActivity()).load(iconUrl).resize(widthPic, widthPic).into(image3);
            }
        }

        if (listData.size() >= 4) {
            cardView4.setVisibility(View.VISIBLE);
            JSONObject jsonObject = listData.get(3);
            name4.setText(jsonObject.optString("name"));
            description4.setText(jsonObject.optString("description"));
            if (jsonObject.optString("imageUrl") != null && jsonObject.optString("imageUrl").length() > 10) {
                String iconUrl = jsonObject.optString("imageUrl").replace(" ", "+");
                Picasso.with(getActivity()).load(iconUrl).resize(widthPic, widthPic).into(image4);
            }
        }

        // Both ad calls are skipped outside the live build, leaving layoutMERC1 hidden and
        // layoutMERC2 empty.
        if (((MainActivity) getActivity()).isLiveAPK()) {
            loadMRECAd();
            loadFacebookMedium();
        }

        if (listData.size() >= 5) {
            cardView5.setVisibility(View.VISIBLE);
            JSONObject jsonObject = listData.get(4);
            name5.setText(jsonObject.optString("name"));
            description5.setText(jsonObject.optString("description"));
            if (jsonObject.optString("imageUrl") != null && jsonObject.optString("imageUrl").length() > 10) {
                String iconUrl = jsonObject.optString("imageUrl").replace(" ", "+");
                Picasso.with(getActivity()).load(iconUrl).resize(widthPic, widthPic).into(image5);
            }
        }

        if (listData.size() >= 6) {
            cardView6.setVisibility(View.VISIBLE);
            JSONObject jsonObject = listData.get(5);
            name6.setText(jsonObject.optString("name"));
            description6.setText(jsonObject.optString("description"));
            if (jsonObject.optString("imageUrl") != null && jsonObject.optString("imageUrl").length() > 10) {
                String iconUrl = jsonObject.optString("imageUrl").replace(" ", "+");
                Picasso.with(getActivity()).load(iconUrl).resize(widthPic, widthPic).into(image6);
            }
        }
    }

    /**
     * Returns without adding anything when the activity's Facebook placement id is empty.
     */
    public void loadFacebookMedium() {
        if (((MainActivity) getActivity()).mediumRectangleAdFacebook.length() == 0)
            return;
        AdView adViewCustomTemplate = new AdView(getActivity(), ((MainActivity) getActivity()).mediumRectangleAdFacebook, AdSize.RECTANGLE_HEIGHT_250);
        // The view is added to the slot before loading, so it takes space in the layout even
        // before an ad arrives.
        layoutMERC2.addView(adViewCustomTemplate);
        // Registers a test device hash with AdSettings before the load request.
        AdSettings.addTestDevice("4OdIzP0O1Q335QsjBYpd09pQfl4=");
        adViewCustomTemplate.loadAd();

    }

    /**
     * Returns without creating a view when the activity's AppLovin unit id is empty, keeping the
     * previous adView.
     */
    public void loadMRECAd() {
        if (((MainActivity) getActivity()).mercAppLovin.length() == 0)
            return;
        adView = new MaxAdView(((MainActivity) getActivity()).mercAppLovin, MaxAdFormat.MREC, getActivity());
        // Only onAdLoaded changes the screen, by revealing layoutMERC1; the other callbacks do
        // nothing or only log.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                layoutMERC1.setVisibility(View.VISIBLE);
                Log.i("response66", "onAdLoaded");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.i("response66", "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });

        // MREC size: 300x250 dp
        int width = AppLovinSdkUtils.dpToPx(getActivity(), 300);
        // AppLovinSdkUtils converts the dp sizes to pixels for this screen's density.
        int height = AppLovinSdkUtils.dpToPx(getActivity(), 250);

        // Fixed FrameLayout params keep the view at full MREC size whatever the parent wraps to.
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView.setBackgroundColor(getActivity().getResources().getColor(R.color.whiteColor));
        // Added while layoutMERC1 is still hidden, so nothing shows until onAdLoaded runs.
        layoutMERC1.addView(adView);
        adView.loadAd();
    }


    @onClick
    public void read_more() {
        // The store link is built from this app's own package name.
        final String appPackageName = getActivity().getPackageName();
        try {
            // The market: scheme opens an installed store app; without one
            // ActivityNotFoundException is thrown and the same page is opened as a web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @onClick
    public void sharelink() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Subject and link text both come from appName and the package name; the chooser lets the
        // user pick the target app.
        String shareSub = "Sharing " + MainActivity.appName;
        String shareBody = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share " + MainActivity.appName));
    }

    /**
     * Opens the activity's more_apps string as a browsable VIEW intent; unlike read_more there is
     * no catch, so an address no app can handle throws ActivityNotFoundException.
     */
    @onClick
    public void moreapps() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(((MainActivity) getActivity()).more_apps));
        startActivity(intent);
    }


}

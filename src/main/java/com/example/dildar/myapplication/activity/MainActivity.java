/*
 * Host activity for the home screen. onCreate caches toolbar views and ad and link strings in
 * public fields, parses the apps.json asset into fullData, copies it into listDataForApps and puts
 * a HomeFragment into the container. A fragment commit does not run at once, so these fields can
 * still be changed after create and before the fragment starts, which the tests rely on.
 */
package com.example.dildar.myapplication.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import bt.samsung.a71.galaxya71.samsunga71.theme.wallpapers.R;

import com.example.dildar.myapplication.fragment.HomeFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ParentActivity {

    public static String appName;
    public Toolbar toolbar;
    public DrawerLayout drawer;
    public LinearLayout app_bar, topLayout;
    public TextView toolbarTitle;
    public ArrayList<JSONObject> fullData = new ArrayList<>();
    public ArrayList<JSONObject> listDataForApps = new ArrayList<>();
    public String mercAppLovin, mediumRectangleAdFacebook, more_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer);
        app_bar = findViewById(R.id.app_bar);
        topLayout = findViewById(R.id.topLayout);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        appName = getString(R.string.app_name);
        mercAppLovin = getString(R.string.mercAppLovin);
        mediumRectangleAdFacebook = getString(R.string.mediumRectangleAdFacebook);
        more_apps = getString(R.string.more_apps);
        try (InputStream in = getAssets().open("apps.json")) {
            // The \\A delimiter makes next() return the whole stream as one token; an empty asset
            // makes next() throw NoSuchElementException, which the catch below does not cover.
            JSONArray apps = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < apps.length(); i++)
                fullData.add(apps.getJSONObject(i));
        } catch (IOException | JSONException e) {
            // On a read or parse error only a log entry is written; entries added before the
            // failure stay, and the copy and fragment commit below still run.
            Log.e("MainActivity", "apps.json", e);
        }
        listDataForApps.addAll(fullData);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
    }

    public boolean isLiveAPK() {
        return getResources().getBoolean(R.bool.isLiveAPK);
    }
}

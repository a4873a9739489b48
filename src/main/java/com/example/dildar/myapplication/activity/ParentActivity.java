/*
 * Supplies dpToPx, which scales by the system display density and rounds: 10 dp at density 1.5
 * gives 15 px.
 */
package com.example.dildar.myapplication.activity;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

public class ParentActivity extends AppCompatActivity {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

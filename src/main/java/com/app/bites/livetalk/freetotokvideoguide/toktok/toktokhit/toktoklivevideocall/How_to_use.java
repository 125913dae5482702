/*
 * Shows the usage guide: the how_use string resource is rendered from HTML into styled text, under
 * a header that slides in with upanim. The screen is left only through onBackPressed, from the key
 * or the back image, which finishes the screen before NavigationHelper sets the exit transition.
 */
package com.app.bites.livetalk.freetotokvideoguide.toktok.toktokhit.toktoklivevideocall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import navigation.NavigationHelper;

/**
 * Guide screen on using the app: a header and an HTML-formatted text, without an ad.
 */
public class How_to_use extends AppCompatActivity {
    TextView headerText, useText;
    ImageView backButton;

    /**
     * Reached from both the back key and the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Order matters here: overridePendingTransition only counts when it is called just after
        // finish, which super.onBackPressed performs.
        NavigationHelper.afterNavigation(How_to_use.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        useText = findViewById(R.id.how_use);
        backButton = findViewById(R.id.id_back);
        headerText = findViewById(R.id.hea);

        useText.setText(Html.fromHtml(getString(R.string.how_use)));
        headerText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.upanim));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image takes the same path as the back key, so it also gets the transition.
                onBackPressed();
            }
        });
    }
}

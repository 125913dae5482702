/*
 * Shows the voice call tips. The voice_calls string resource is parsed as HTML into spans for its
 * text view, and the header gets the upanim animation. Both exits, the back key and the back
 * image, run onBackPressed, which finishes first and then lets NavigationHelper set the
 * transition.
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
 * Guide screen with voice call tips: a header and an HTML-formatted text, without an ad.
 */
public class VoiceCall_tip extends AppCompatActivity {
    TextView headerText, voiceCallsText;
    ImageView backButton;

    /**
     * Reached from both the back key and the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super.onBackPressed on purpose: the transition set here applies to the
        // finish that just happened.
        NavigationHelper.afterNavigation(VoiceCall_tip.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call_tip);

        voiceCallsText = findViewById(R.id.voice_calls);
        backButton = findViewById(R.id.id_back);
        headerText = findViewById(R.id.hea);

        voiceCallsText.setText(Html.fromHtml(getString(R.string.voice_calls)));
        headerText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.upanim));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating here keeps a click identical to the back key, fade included.
                onBackPressed();
            }
        });
    }
}

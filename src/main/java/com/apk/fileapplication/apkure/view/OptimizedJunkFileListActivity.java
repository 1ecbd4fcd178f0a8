package com.apk.fileapplication.apkure.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apk.fileapplication.apkure.R;

/**
 * The result screen: names the feature whose screen opened it.
 */
public class OptimizedJunkFileListActivity extends AppCompatActivity {

    // The extras that the feature screens open this screen with, in the order of
    // R.array.feature_names.
    private static final String[] FEATURE_EXTRAS = {"itembattersaver", "itemcpucooler",
            "itemgamebooster", "itemjunkfile", "itemphonboost", "itemsecurity"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] featureNames = getResources().getStringArray(R.array.feature_names);
        // The junk file screen can also open it with no extra.
        String feature = featureNames[3];
        for (int i = 0; i < FEATURE_EXTRAS.length; i++) {
            if (getIntent().hasExtra(FEATURE_EXTRAS[i])) {
                feature = featureNames[i];
            }
        }
        TextView optimizedText = new TextView(this);
        optimizedText.setText(getString(R.string.optimized_message, feature));
        setContentView(optimizedText);
    }
}

/*
 * Inflates activity_main and ties each of six buttons to a factory for one feature screen. A tap
 * swaps that screen into fragmentContainer, replacing whichever screen was shown there before.
 */
package com.apk.fileapplication.apkure.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.apk.fileapplication.apkure.R;

import java.util.function.Supplier;

import app.fragment.BatterySaverFragment;
import app.fragment.CpuCoolerFragment;
import app.fragment.GameBoosterFragment;
import app.fragment.JunkFileFragment;
import app.fragment.PhoneBoostFragment;
import app.fragment.SecurityFragment;

/**
 * The start: a button for each feature screen, which shows that screen below the buttons.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each factory runs on every tap, not here, so tapping the same button twice builds a new
        // fragment each time.
        showOnClick(R.id.batterySaverButton, () -> BatterySaverFragment.newInstance(null, null));
        showOnClick(R.id.cpuCoolerButton, () -> CpuCoolerFragment.newInstance(null, null));
        showOnClick(R.id.gameBoosterButton, () -> GameBoosterFragment.newInstance(null, null));
        showOnClick(R.id.junkFileButton, () -> JunkFileFragment.newInstance(null, null));
        showOnClick(R.id.phoneBoostButton, () -> PhoneBoostFragment.newInstance(null, null));
        showOnClick(R.id.securityButton, () -> SecurityFragment.newInstance(null, null));
    }

    private void showOnClick(int buttonId, Supplier<Fragment> screen) {
        // commit() only schedules the transaction, so the new screen appears after the main looper
        // runs; the tests idle the looper after each tap before looking for the screen's views.
        findViewById(buttonId).setOnClickListener(v -> getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, screen.get())
                .commit());
    }
}

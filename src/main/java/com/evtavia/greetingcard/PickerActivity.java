package com.evtavia.greetingcard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.fragment.CardFragment;
import com.evtavia.fragment.FramesFragment;

/**
 * Hosts CardFragment, or FramesFragment when EXTRA_FRAMES is set; the fragment sets this
 * activity's result and finishes it when an entry is picked.
 */
public class PickerActivity extends AppCompatActivity {

    public static final String EXTRA_FRAMES = "frames";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.picker_container, getIntent().getBooleanExtra(EXTRA_FRAMES, false)
                            ? new FramesFragment() : new CardFragment())
                    .commit();
        }
    }
}

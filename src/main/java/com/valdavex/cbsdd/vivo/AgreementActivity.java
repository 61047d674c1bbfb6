package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.unity3d.player.R;

/**
 * Shows the page that the int extra "type" names: 0 (or none) the user agreement, 1 the privacy
 * policy.
 */
public class AgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 1, including a missing extra, shows the user agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 1;
        setTitle(privacy ? R.string.privacy_policy : R.string.user_agreement);
        setContentView(R.layout.agreement);
        TextView text = findViewById(R.id.agreement_text);
        text.setText(privacy ? R.string.privacy_policy_text : R.string.user_agreement_text);
    }
}

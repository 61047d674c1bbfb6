/*
 * Checks that the dialog's links and the game's own call open AgreementActivity on the right page.
 * page takes the last intent the given activity started, requires it to name AgreementActivity,
 * builds that activity from it, and returns the title and body joined by '|'. One string compare
 * then covers both.
 */
package com.valdavex.cbsdd.vivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    /** Opens the page that the activity started last, and gives its title and text. */
    private static String page(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        return page.getTitle() + "|" + ((TextView) page.findViewById(R.id.agreement_text)).getText();
    }

    @Test
    public void eachLinkInTheDialogOpensItsPage() throws Exception {
        Activity activity = Start.launch().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.protocol_content_1);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        // The first link opens the privacy policy, so its intent must carry type 1. The second
        // opens the user agreement.
        links[0].onClick(content);
        assertEquals("隐私政策|隐私政策\n\n此处为隐私政策的正文。", page(activity));
        links[1].onClick(content);
        assertEquals("用户协议|用户协议\n\n此处为用户协议的正文。", page(activity));
    }

    @Test
    public void theGameOpensTheUserAgreement() throws Exception {
        UnityPlayerActivity activity = UnityPlayerActivityTest.launchAgreed().get();

        // The user agreement page shows, so the intent's type extra is 0 or absent.
        activity.showAgreedmentView();

        assertEquals("用户协议|用户协议\n\n此处为用户协议的正文。", page(activity));
    }
}

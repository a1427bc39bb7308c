package com.selvavia.jxc.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvavia.jxc.AppTestCase;
import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's group: a screen tall enough that whole menus and first pages lay out. */
@Config(qualifiers = "w360dp-h1800dp")
abstract class MainTestCase extends AppTestCase {

    /** The main screen as the app starts it once logged in (ArmsUtils.startActivity(MainActivity.class)). */
    protected MainActivity main() {
        login();
        return open(MainActivity.class);
    }

    /** The shown dialog that holds the text, or null. */
    protected static Dialog dialogWith(String text) {
        // isShowing skips a dialog that was shown and later dismissed, so only one still on screen
        // can match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The class of the screen the app asked to start last, which is then taken off the list. */
    protected String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A start with no component, such as a browser view, gives its string form instead, and
        // "null" when nothing was started, so an assertion reports the wrong start rather than
        // throwing.
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /** Scrolls the rows to their end, then pulls them up by 400 pixels and lets go, as a user asks for more. */
    protected static void pullUp(RecyclerView rows) {
        // Scrolling to the last row first lets the refresh layout take the drag as a pull for
        // more, not a scroll.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        wait(100);
        View view = (View) rows.getParent();
        // Starts 10 px above the parent's bottom and ends at 410 px above it, which is 400 px up.
        // The parent is dragged because it holds the pull gesture.
        drag(view, view.getHeight() - 10f, view.getHeight() - 410f);
    }

    /** Holds the code before the scanner the app started last; its answer goes back to the screen that asked. */
    protected void scan(Activity asker, String code) {
        QrScanActivity scanner = next();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).setFrame(QRCodeEncoder.syncEncodeQRCode(code, 400, Color.BLACK));
        idle();
        // The scanner's result goes back under its own intent, as if it had finished. The idle
        // calls let the asker handle it.
        shadowOf(asker).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }
}

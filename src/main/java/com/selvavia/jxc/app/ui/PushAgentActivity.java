package com.selvavia.jxc.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.MenuItemHandler;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.blankj.utilcode.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the screen a push message names, from the extras the push receivers put: "extra" is the
 * message's pushdata JSON, read as a menu item the way JsCore.runlocal reads one (its "pushtype" is
 * the menu type, the other keys those of CommonUtils.fillMenuItemInfo), "desc" its title. With
 * "dialog" (a message that came while the app was in front) the user is asked first. The screen
 * itself shows nothing and closes once the message is handled.
 */
public class PushAgentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String extra = intent.getStringExtra("extra");
        // A missing or empty payload closes the screen without opening anything.
        if (StringUtils.isEmpty(extra)) {
            finish();
            return;
        }
        MenuItemInfo menuItemInfo = new MenuItemInfo();
        try {
            JSONObject data = new JSONObject(extra);
            // A missing pushtype gives an empty type, not an error.
            menuItemInfo.setType(data.optString("pushtype"));
            CommonUtils.fillMenuItemInfo(menuItemInfo, data);
        } catch (JSONException e) {
            // Malformed JSON also just closes the screen, with nothing shown.
            finish();
            return;
        }
        if (intent.getBooleanExtra("dialog", false)) {
            // Cancel, back and the open button all dismiss the dialog, so each path ends in finish
            // through the dismiss listener.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.push_dialog_title)
                    .setMessage(intent.getStringExtra("desc"))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.push_dialog_open,
                            (dialog, which) -> new MenuItemHandler(this).openItem(menuItemInfo, false))
                    .setOnDismissListener(dialog -> finish())
                    .show();
        } else {
            // Without the dialog flag the item opens at once, and this screen closes right after.
            new MenuItemHandler(this).openItem(menuItemInfo, false);
            finish();
        }
    }
}

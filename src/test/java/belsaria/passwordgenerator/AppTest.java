package belsaria.passwordgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user does: taps, typing, dialogs and menu items, from the launcher start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    /** Puts a password and a label in vault slots 1..n. */
    void fill(int n) {
        for (int i = 1; i <= n; i++) {
            sp.edit().putString("sp" + i, "secret" + i).putString("p" + i, "label" + i).commit();
        }
    }

    /** Types into the vault password dialog of the main screen and confirms. */
    static void tryVault(MainActivity main, String password) {
        main.findViewById(R.id.button5).performClick();
        type(dialog(), R.id.editText3, password);
        dialog().findViewById(R.id.button14).performClick();
    }

    /** Opens the vault from the launcher start with the vault password 12345. */
    list openVault() throws Exception {
        sp.edit().putString("main", "12345").commit();
        MainActivity main = (MainActivity) Start.launch();
        tryVault(main, "12345");
        return (list) next(main);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest alert; the alert hands the press on through the main looper. */
    static void press(int which) {
        alert().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** Picks an item of the menu that the activity put on its action bar. */
    static void menu(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = a.findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(id, 0);
    }

    /** Starts the activity that the given one started last, as the system would. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Exercises the vault screen (the list activity), which openVault reaches by storing the vault
 * password 12345 and entering it from the launcher start. Each test seeds SharedPreferences slots,
 * where key "sp"+n holds a password and "p"+n its label. It then taps a checkbox or menu item and
 * checks the stored keys, the latest toast or dialog, or the activity rebuilt by next(vault) from
 * whatever the vault started last. tapFilled and deleteMode are shared setups that assert their
 * own starting state, so a failure there fails every test that uses them.
 */
package belsaria.passwordgenerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListTest extends AppTest {
    @Test
    public void boxesShowStoredLabelsOrDefaults() throws Exception {
        // Only slot 3 gets a label and a password; slots 1 and 12 stay empty, so their boxes are
        // expected to show the numbered default text.
        sp.edit().putString("p3", "Почта").putString("sp3", "x").commit();
        list vault = openVault();
        assertEquals("Почта", text(vault, R.id.checkBox3));
        assertEquals("Пароль №1", text(vault, R.id.checkBox));
        assertEquals("Пароль №12", text(vault, R.id.checkBox12));
    }

    @Test
    public void emptySlotTakesPasswordThenDescription() throws Exception {
        list vault = openVault();
        // Tapping an empty slot gives a toast and an alert; the positive button leads to the
        // password dialog first, then the description dialog.
        vault.findViewById(R.id.checkBox2).performClick();
        assertEquals("Ячейка пуста!", ShadowToast.getTextOfLatestToast());
        // press idles the main looper after the click, so the password dialog is the latest dialog
        // before the test types into it.
        press(AlertDialog.BUTTON_POSITIVE);
        type(dialog(), R.id.editText2, "pw");
        dialog().findViewById(R.id.button13).performClick();
        // The password is already stored once button13 is pressed, before any description has been
        // typed.
        assertEquals("pw", sp.getString("sp2", null));
        type(dialog(), R.id.editText, "Банк");
        dialog().findViewById(R.id.button11).performClick();
        assertEquals("Банк", sp.getString("p2", null));
        // next(vault) builds the activity the vault started after saving, so the label is read
        // from a freshly inflated screen.
        assertEquals("Банк", text(next(vault), R.id.checkBox2));
    }

    @Test
    public void declinedEmptySlotPromptAddsNothing() throws Exception {
        list vault = openVault();
        vault.findViewById(R.id.checkBox2).performClick();
        // The negative button ends the prompt: the latest dialog must not be showing and sp2 must
        // never have been written.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(sp.contains("sp2"));
    }

    /**
     * Seeds slot 2, opens the vault and taps it, then asserts the toast shows the password and the
     * alert is titled with the label. It returns the vault so callers can inspect what it starts
     * next. The tests below use the alert's items by index: 0 copy, 1 relabel, 2 delete, 3 change
     * password, 4 share.
     */
    list tapFilled() throws Exception {
        sp.edit().putString("p2", "Почта").putString("sp2", "secret").commit();
        list vault = openVault();
        vault.findViewById(R.id.checkBox2).performClick();
        assertEquals("Пароль: secret", ShadowToast.getTextOfLatestToast());
        assertEquals("Почта", shadowOf(alert()).getTitle().toString());
        return vault;
    }

    @Test
    public void filledSlotCopiesItsPassword() throws Exception {
        tapFilled();
        shadowOf(alert()).clickOnItem(0);
        // clipboard reads the application's ClipboardManager, so the copied value is checked
        // without going through the vault activity.
        assertEquals("secret", clipboard());
        assertEquals("Пароль скопирован", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filledSlotChangesDescription() throws Exception {
        tapFilled();
        shadowOf(alert()).clickOnItem(1);
        type(dialog(), R.id.editText, "Банк");
        dialog().findViewById(R.id.button11).performClick();
        assertEquals("Банк", sp.getString("p2", null));
    }

    @Test
    public void filledSlotIsDeleted() throws Exception {
        list vault = tapFilled();
        shadowOf(alert()).clickOnItem(2);
        // Delete must remove both keys rather than blank them, and the rebuilt screen then falls
        // back to the numbered default label.
        assertFalse(sp.contains("p2") || sp.contains("sp2"));
        assertEquals("Пароль №2", text(next(vault), R.id.checkBox2));
    }

    @Test
    public void filledSlotChangesPassword() throws Exception {
        tapFilled();
        shadowOf(alert()).clickOnItem(3);
        // The change-password dialog opens prefilled with the current password, and the label in
        // p2 must be left as it was.
        assertEquals("secret", text(dialog(), R.id.editText2));
        type(dialog(), R.id.editText2, "new");
        dialog().findViewById(R.id.button13).performClick();
        assertEquals("new", sp.getString("sp2", null));
        assertEquals("Почта", sp.getString("p2", null));
    }

    @Test
    public void filledSlotSharesItsPassword() throws Exception {
        list vault = tapFilled();
        shadowOf(alert()).clickOnItem(4);
        // Sharing is checked only through the intent the vault started; no activity is built to
        // receive it.
        Intent sent = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("secret", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void filledSlotActionListClosesOnOk() throws Exception {
        list vault = tapFilled();
        // The negative button of the action list closes it, and the vault activity must be
        // finishing as well.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(alert().isShowing());
        assertTrue(vault.isFinishing());
    }

    /**
     * Fills all 12 slots, opens the vault and picks the action menu item, which must show button7
     * and button10 before anything is marked.
     */
    list deleteMode() throws Exception {
        fill(12);
        list vault = openVault();
        menu(vault, R.id.action);
        assertEquals(View.VISIBLE, vault.findViewById(R.id.button7).getVisibility());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.button10).getVisibility());
        return vault;
    }

    @Test
    public void deleteModeDeletesMarkedSlots() throws Exception {
        list vault = deleteMode();
        // Boxes 1 and 3 are marked while slot 2 between them is not, so slot 2 must keep its
        // password.
        vault.findViewById(R.id.checkBox).performClick();
        vault.findViewById(R.id.checkBox3).performClick();
        vault.findViewById(R.id.button7).performClick();
        // Checking sp1 and p3 covers both key kinds across the two marked slots.
        assertFalse(sp.contains("sp1") || sp.contains("p3"));
        assertEquals("secret2", sp.getString("sp2", null));
        assertEquals("Пароль №3", text(next(vault), R.id.checkBox3));
    }

    @Test
    public void deleteModeCancelKeepsEverySlot() throws Exception {
        list vault = deleteMode();
        vault.findViewById(R.id.checkBox).performClick();
        // After cancel every slot keeps its password, and the rebuilt screen hides button7 again.
        vault.findViewById(R.id.button10).performClick();
        for (int i = 1; i <= 12; i++) assertEquals("secret" + i, sp.getString("sp" + i, null));
        assertEquals(View.GONE, next(vault).findViewById(R.id.button7).getVisibility());
    }

    @Test
    public void markAllThenDeleteClearsEverySlot() throws Exception {
        list vault = deleteMode();
        // button8 marks all twelve boxes at once, and button7 must then remove both keys of every
        // slot.
        vault.findViewById(R.id.button8).performClick();
        vault.findViewById(R.id.button7).performClick();
        for (int i = 1; i <= 12; i++) assertFalse(sp.contains("sp" + i) || sp.contains("p" + i));
    }

    @Test
    public void menuOpensSettings() throws Exception {
        list vault = openVault();
        menu(vault, R.id.settings);
        assertTrue(next(vault) instanceof settings);
    }
}

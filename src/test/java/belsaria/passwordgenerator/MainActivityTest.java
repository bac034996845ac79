/*
 * Exercises the launcher's main screen: the three generator buttons, copy, share, save to the
 * vault, the vault password prompt and its runs of wrong tries, the security question and changing
 * the vault password. launch sets main, and generate launches only while main is null, so a test
 * may call generate before or after launch and both act on the same activity. Tests write settings
 * straight into SharedPreferences before launch: "main" is the vault password, "boom" and
 * "question" turn features on, "vopros" and "otvet" hold the question and answer, and "sp"/"p"
 * pairs are vault slots.
 */
package belsaria.passwordgenerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    MainActivity main;

    MainActivity launch() throws Exception {
        return main = (MainActivity) Start.launch();
    }

    /**
     * Clicks a generator button and returns what textView shows afterwards; each call replaces the
     * previous password there.
     */
    String generate(int button) throws Exception {
        if (main == null) launch();
        main.findViewById(button).performClick();
        return text(main, R.id.textView);
    }

    @Test
    public void standardPasswordEnablesCopySaveAndVault() throws Exception {
        // Copy starts disabled; after one standard password, copy, button5 (vault) and button6
        // (save) must all be enabled.
        assertFalse(launch().findViewById(R.id.button).isEnabled());
        // The regex fixes both length and alphabet, and thirty draws make a generator that
        // sometimes strays outside 15 alphanumerics likely to fail.
        for (int i = 0; i < 30; i++) assertTrue(generate(R.id.button3).matches("[a-zA-Z0-9]{15}"));
        assertTrue(main.findViewById(R.id.button).isEnabled());
        assertTrue(main.findViewById(R.id.button5).isEnabled());
        assertTrue(main.findViewById(R.id.button6).isEnabled());
    }

    @Test
    public void strongPasswordTakesSymbols() throws Exception {
        // 21 characters from letters, digits and the listed symbols; the hyphen is last in the
        // class, so it is matched literally.
        for (int i = 0; i < 30; i++) assertTrue(generate(R.id.button4).matches("[a-zA-Z0-9@%^*!&)(_$-]{21}"));
    }

    @Test
    public void mediumPasswordIsLettersThenDigits() throws Exception {
        // Exactly six lowercase letters followed by exactly two digits, in that order.
        for (int i = 0; i < 30; i++) assertTrue(generate(R.id.button2).matches("[a-z]{6}[0-9]{2}"));
    }

    @Test
    public void copyPutsShownPasswordOnClipboard() throws Exception {
        String shown = generate(R.id.button3);
        main.findViewById(R.id.button).performClick();
        assertEquals(shown, clipboard());
        assertEquals("Пароль скопирован", ShadowToast.getTextOfLatestToast());
        // Copy must be disabled again once it has been used.
        assertFalse(main.findViewById(R.id.button).isEnabled());
    }

    @Test
    public void shareSendsShownPassword() throws Exception {
        String shown = generate(R.id.button3);
        menu(main, R.id.share);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(shown, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveStoresPasswordInFirstFreeSlot() throws Exception {
        // With slot 1 filled, save must pick slot 2, the first free one, and leave slot 1
        // unchanged.
        fill(1);
        String shown = generate(R.id.button4);
        main.findViewById(R.id.button6).performClick();
        type(dialog(), R.id.editText, "почта");
        dialog().findViewById(R.id.button11).performClick();
        assertEquals(shown, sp.getString("sp2", null));
        assertEquals("почта", sp.getString("p2", null));
        assertEquals("secret1", sp.getString("sp1", null));
    }

    @Test
    public void saveToFullVaultIsRefused() throws Exception {
        fill(12);
        generate(R.id.button3);
        main.findViewById(R.id.button6).performClick();
        // Confirming the label while all twelve slots are full must give the overflow toast and
        // overwrite no slot.
        dialog().findViewById(R.id.button11).performClick();
        assertEquals("Хранилище переполнено!", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 12; i++) assertEquals("secret" + i, sp.getString("sp" + i, null));
    }

    @Test
    public void saveTakesSlotWhosePasswordWasErased() throws Exception {
        sp.edit().putString("p1", "Почта").putString("sp1", "secret").commit();
        list vault = openVault();
        // Item 3 is change password; saving it empty leaves slot 1 free for the next save even
        // though its label p1 stays. main is still null, so generate launches a new main screen
        // after the vault was used.
        vault.findViewById(R.id.checkBox).performClick();
        shadowOf(alert()).clickOnItem(3);
        type(dialog(), R.id.editText2, "");
        dialog().findViewById(R.id.button13).performClick();
        String shown = generate(R.id.button3);
        main.findViewById(R.id.button6).performClick();
        dialog().findViewById(R.id.button11).performClick();
        assertEquals(shown, sp.getString("sp1", null));
    }

    @Test
    public void firstOpeningSetsDefaultPasswordThenOpensVault() throws Exception {
        // With no "main" key the first vault tap stores 12345 as the vault password and saves it
        // in slot 3, the first free one after fill(2); the following alert's negative button then
        // opens the vault.
        fill(2);
        launch().findViewById(R.id.button5).performClick();
        assertEquals("12345", sp.getString("main", null));
        assertEquals("12345", sp.getString("sp3", null));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(next(main) instanceof list);
    }

    @Test
    public void rightVaultPasswordOpensVault() throws Exception {
        sp.edit().putString("main", "777").commit();
        tryVault(launch(), "777");
        assertTrue(next(main) instanceof list);
    }

    @Test
    public void wrongVaultPasswordIsRefused() throws Exception {
        sp.edit().putString("main", "777").commit();
        tryVault(launch(), "778");
        assertEquals("Пароль неверный!", ShadowToast.getTextOfLatestToast());
        // A refused password must start no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void fifthWrongPasswordInARowClearsVaultWithSelfDestruct() throws Exception {
        sp.edit().putString("main", "777").putString("boom", "on").commit();
        fill(12);
        launch();
        // With "boom" on, four wrong tries leave slot 12 intact; the fifth wrong entry comes from
        // the change-password dialog, so it counts toward the same run.
        for (int i = 0; i < 4; i++) tryVault(main, "1");
        assertEquals("secret12", sp.getString("sp12", null));
        menu(main, R.id.action_settings);
        type(dialog(), R.id.editText4, "1");
        dialog().findViewById(R.id.button15).performClick();
        for (int i = 1; i <= 12; i++) {
            // Cleared slots must hold empty strings, whereas the vault's own delete removes the
            // keys.
            assertEquals("", sp.getString("sp" + i, null));
            assertEquals("", sp.getString("p" + i, null));
        }
    }

    @Test
    public void fifthWrongPasswordKeepsVaultWithoutSelfDestruct() throws Exception {
        sp.edit().putString("main", "777").commit();
        fill(12);
        launch();
        // Without "boom", five wrong tries in a row leave slot 12 unchanged.
        for (int i = 0; i < 5; i++) tryVault(main, "1");
        assertEquals("secret12", sp.getString("sp12", null));
    }

    @Test
    public void rightPasswordBreaksARunOfWrongOnes() throws Exception {
        sp.edit().putString("main", "777").putString("boom", "on").commit();
        fill(12);
        launch();
        for (int i = 0; i < 4; i++) tryVault(main, "1");
        // A right password between wrong ones restarts the run, so the wrong try after it is the
        // first of a new run and slot 12 survives.
        tryVault(main, "777");
        tryVault(main, "1");
        assertEquals("secret12", sp.getString("sp12", null));
    }

    /**
     * With "question" on, the third wrong try must show the question dialog with the stored
     * question in textView20; the tests answer through editText8 and button17.
     */
    MainActivity askQuestion() throws Exception {
        sp.edit().putString("main", "777").putString("question", "on")
                .putString("vopros", "Кличка кота?").putString("otvet", "Барсик").commit();
        launch();
        for (int i = 0; i < 3; i++) tryVault(main, "1");
        assertTrue(dialog().isShowing());
        assertEquals("Кличка кота?", text(dialog(), R.id.textView20));
        return main;
    }

    @Test
    public void thirdWrongPasswordAsksQuestionAndRightAnswerOpensVault() throws Exception {
        askQuestion();
        type(dialog(), R.id.editText8, "Барсик");
        dialog().findViewById(R.id.button17).performClick();
        assertTrue(next(main) instanceof list);
    }

    @Test
    public void wrongAnswerClosesQuestion() throws Exception {
        askQuestion();
        type(dialog(), R.id.editText8, "Мурзик");
        dialog().findViewById(R.id.button17).performClick();
        // A wrong answer closes the question dialog and starts no activity.
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Opens change-password from the menu; editText4 and button15 check the current password, and
     * editText5 and button16 set the new one. The second step runs whatever the first step's
     * result, and callers read the outcome from toasts and stored keys.
     */
    void changePassword(String current, String next) throws Exception {
        menu(main, R.id.action_settings);
        type(dialog(), R.id.editText4, current);
        dialog().findViewById(R.id.button15).performClick();
        type(dialog(), R.id.editText5, next);
        dialog().findViewById(R.id.button16).performClick();
    }

    /** Changes the vault password 12345 to the given one from a fresh start. */
    void changeVaultPassword(String next) throws Exception {
        sp.edit().putString("main", "12345").commit();
        launch();
        changePassword("12345", next);
    }

    @Test
    public void changedVaultPasswordIsSavedAndAddedToVault() throws Exception {
        fill(1);
        changeVaultPassword("qwerty");
        // An alert then asks about the vault; its positive button stores the new password in slot
        // 2, the first free one, under a fixed label.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("qwerty", sp.getString("main", null));
        assertEquals("qwerty", sp.getString("sp2", null));
        assertEquals("Пароль от хранилища", sp.getString("p2", null));
    }

    @Test
    public void changedVaultPasswordDeclinedForVaultIsOnlySaved() throws Exception {
        changeVaultPassword("qwerty");
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("qwerty", sp.getString("main", null));
        assertFalse(sp.contains("sp1"));
    }

    @Test
    public void changedVaultPasswordIsKeptWhenAskIsDismissed() throws Exception {
        changeVaultPassword("qwerty");
        // Back dismisses the alert without pressing either button, and the new password must
        // already be saved by then.
        alert().onBackPressed();
        assertEquals("qwerty", sp.getString("main", null));
    }

    @Test
    public void changedVaultPasswordIsNotAddedToFullVault() throws Exception {
        fill(12);
        changeVaultPassword("qwerty");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("qwerty", sp.getString("main", null));
        // startsWith lets the overflow toast carry more text after the message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Хранилище переполнено!"));
    }

    @Test
    public void changePasswordRefusesWrongCurrentAndEmptyNew() throws Exception {
        sp.edit().putString("main", "12345").commit();
        launch();
        menu(main, R.id.action_settings);
        type(dialog(), R.id.editText4, "1");
        dialog().findViewById(R.id.button15).performClick();
        assertEquals("Пароль неверный!", ShadowToast.getTextOfLatestToast());
        // After a wrong current password, editText5 must stay disabled.
        assertFalse(dialog().findViewById(R.id.editText5).isEnabled());
        changePassword("12345", "");
        // An empty new password is refused, and main keeps 12345.
        assertEquals("Пароль недопустим!", ShadowToast.getTextOfLatestToast());
        assertEquals("12345", sp.getString("main", null));
    }

    @Test
    public void aboutOpensBase() throws Exception {
        launch();
        menu(main, R.id.about);
        // button9 in the about dialog must replace it with another showing dialog that has no
        // button9.
        assertNotNull(dialog().findViewById(R.id.button9));
        dialog().findViewById(R.id.button9).performClick();
        assertTrue(dialog().isShowing());
        assertNull(dialog().findViewById(R.id.button9));
    }
}

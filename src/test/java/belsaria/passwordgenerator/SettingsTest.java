/*
 * Exercises the settings screen, reached by open through openVault and the vault's settings menu
 * item. The two switches write "boom" and "question"; turning the question on also opens a dialog
 * that stores the question and answer. The info buttons raise alerts whose negative button leads
 * either back to the question dialog or to clearing every slot.
 */
package belsaria.passwordgenerator;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {
    settings open() throws Exception {
        list vault = openVault();
        menu(vault, R.id.settings);
        return (settings) next(vault);
    }

    @Test
    public void switchesTurnSelfDestructAndQuestionOn() throws Exception {
        settings screen = open();
        // switch2 must store "on" under boom at once; switch3 stores under question and opens the
        // question dialog.
        screen.findViewById(R.id.switch2).performClick();
        assertEquals("on", sp.getString("boom", null));
        screen.findViewById(R.id.switch3).performClick();
        assertEquals("on", sp.getString("question", null));
        type(dialog(), R.id.editText6, "Кличка кота?");
        type(dialog(), R.id.editText7, "Барсик");
        dialog().findViewById(R.id.button12).performClick();
        assertEquals("Кличка кота?", sp.getString("vopros", null));
        assertEquals("Барсик", sp.getString("otvet", null));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void switchesTurnedOffStayOff() throws Exception {
        sp.edit().putString("boom", "on").putString("question", "on").commit();
        settings screen = open();
        // reset clears the latest dialog Robolectric tracks, so the later null check shows that
        // turning the question off opens no dialog.
        ShadowDialog.reset();
        screen.findViewById(R.id.switch2).performClick();
        screen.findViewById(R.id.switch3).performClick();
        assertNotEquals("on", sp.getString("boom", null));
        assertNotEquals("on", sp.getString("question", null));
        assertNull(dialog());
        // A second open builds a new settings screen, whose switches must read back as off from
        // storage.
        screen = open();
        assertFalse(((Switch) screen.findViewById(R.id.switch2)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.switch3)).isChecked());
    }

    @Test
    public void questionInfoReopensQuestionDialog() throws Exception {
        open().findViewById(R.id.imageButton3).performClick();
        assertTrue(alert().isShowing());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.button12));
    }

    @Test
    public void selfDestructInfoClearsEverySlot() throws Exception {
        fill(12);
        open().findViewById(R.id.imageButton4).performClick();
        // The negative button of the self-destruct info alert must clear the slots right away by
        // removing their keys, while main keeps 12345.
        press(AlertDialog.BUTTON_NEGATIVE);
        for (int i = 1; i <= 12; i++) assertFalse(sp.contains("sp" + i) || sp.contains("p" + i));
        assertEquals("Активировано. Данные отключены.", ShadowToast.getTextOfLatestToast());
        assertEquals("12345", sp.getString("main", null));
    }
}

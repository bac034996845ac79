/*
 * Presents two switches whose states are read from and written to the "MyPref" preferences file,
 * plus a dialog for entering a question and answer and two info pop-ups. onCreate builds the
 * question dialog, restores each switch from its stored flag, and only then registers the
 * listeners. Turning the question switch on saves the flag and opens the question dialog, whose OK
 * button stores "vopros" and "otvet". The second pop-up's button clears the p1–p12 and sp1–sp12
 * entries in the same file.
 */
package belsaria.passwordgenerator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.Toast;

/**
 * Settings screen for two options kept in the "MyPref" preferences file: "question" (personal
 * question) and "boom" (self-destruct), both stored as the string "on" when enabled, "off" when not.
 */
public class settings extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created once in onCreate and reused by onCheckedChanged and both onClick paths, so its text
     * fields keep whatever was last typed between showings.
     */
    Dialog questionDialog;
    /**
     * Reassigned to the same "MyPref" file at the start of each handler.
     */
    SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        questionDialog = new Dialog(this);

        questionDialog.setTitle("Введите вопрос и ответ на него");
        // The content view must be set before the findViewById call below, since the OK button
        // exists only in this layout.
        questionDialog.setContentView(R.layout.set);

        // Looked up through the dialog rather than the activity because the button belongs to the
        // dialog's layout.
        Button ok = (Button) questionDialog.findViewById(R.id.button12);

        ImageButton info1 = (ImageButton) findViewById(R.id.imageButton3);
        ImageButton info2 = (ImageButton) findViewById(R.id.imageButton4);

        Switch destr = (Switch) findViewById(R.id.switch2);
        Switch que = (Switch) findViewById(R.id.switch3);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // A missing key yields "", so a switch is checked only when the stored value is exactly
        // "on".
        if (prefs.getString("question", "").equals("on")) {
            que.setChecked(true);
        }

        if (prefs.getString("boom", "").equals("on")) {
            destr.setChecked(true);
        }


        // Listeners are attached after the setChecked calls, so restoring saved state neither
        // writes back to preferences nor opens the question dialog.
        destr.setOnCheckedChangeListener(this);
        que.setOnCheckedChangeListener(this);
        info1.setOnClickListener(this);
        info2.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor edg = prefs.edit();
        switch (buttonView.getId()) {
            case R.id.switch2:
                edg.putString("boom", isChecked ? "on" : "off");
                // commit writes synchronously and returns a success flag, which is not checked
                // here.
                edg.commit();
                break;
            case R.id.switch3:
                edg.putString("question", isChecked ? "on" : "off");
                edg.commit();
                // The dialog opens only when switching on; switching off just stores "off" and
                // leaves any saved "vopros" and "otvet" in place.
                if (isChecked) questionDialog.show();
                break;
        }
    }


    @Override
    public void onClick(final View v) {

        // These lookups run on every click, including the info buttons, and resolve inside the
        // dialog's layout set in onCreate.
        EditText vopros = (EditText) questionDialog.findViewById(R.id.editText6);
        EditText otvet = (EditText) questionDialog.findViewById(R.id.editText7);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Declared final so the anonymous listener below can use it; edits queued there are
        // committed by that listener, not by this method.
        final SharedPreferences.Editor edg = prefs.edit();
        AlertDialog alertb;
        switch (v.getId()) {

            case R.id.button12:
                // Both texts are stored as entered, with empty strings allowed.
                edg.putString("vopros", vopros.getText().toString());
                edg.putString("otvet", otvet.getText().toString());
                edg.commit();
                // Closing does not clear the fields, so reopening the same dialog shows the
                // previous entries.
                questionDialog.cancel();
                break;

            case R.id.imageButton3:

                AlertDialog.Builder que = new AlertDialog.Builder(this);
                que.setCancelable(true)
                        .setTitle("Личный вопрос")
                        .setMessage("Если эта функция включена, то тогда при 3 непраивильных вводах пароля от хранилища подряд пользователю будет задан вопрос, который он сам должен был ввести при включении. Ответ на него такжее вводится пользователем. При правильном ответе на вопрос пароль от хранилища сбрасывается и устанавливается новый, ввести который будет предложено пользователю.")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setNegativeButton("Изменить вопрос и ответ на него.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Reopens the shared question dialog so the stored pair can be
                                // overwritten; the switch state is not touched.
                                questionDialog.show();
                            }
                        });
                AlertDialog alertc = que.create();
                alertc.show();

                break;
            case R.id.imageButton4:

                AlertDialog.Builder boom = new AlertDialog.Builder(this);
                boom.setCancelable(true)
                        .setTitle("Функция \"Самоуничтожение\"")
                        .setMessage("Если эта функция включена, то тогда если кто-то неправильно введет пароль от хранилища 5 раз подряд, все локальные данные будут уничтожены, за исключением пароля от хранилища и параметра включения этой функции.")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setNegativeButton("Нажмите, чтобы активировать", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // With SharedPreferences, putting a null string removes the key,
                                // so on commit these 24 entries are deleted while "boom",
                                // "question", "vopros" and "otvet" remain. Their order does not
                                // matter, since all are applied together at commit.
                                edg.putString("p1", null);
                                edg.putString("sp1", null);
                                edg.putString("p2", null);
                                edg.putString("sp2", null);
                                edg.putString("p3", null);
                                edg.putString("sp3", null);
                                edg.putString("p4", null);
                                edg.putString("sp4", null);
                                edg.putString("p5", null);
                                edg.putString("sp5", null);
                                edg.putString("p7", null);
                                edg.putString("sp7", null);
                                edg.putString("p6", null);
                                edg.putString("sp6", null);
                                edg.putString("p8", null);
                                edg.putString("sp8", null);
                                edg.putString("p9", null);
                                edg.putString("sp9", null);
                                edg.putString("p10", null);
                                edg.putString("sp10", null);
                                edg.putString("p11", null);
                                edg.putString("sp11", null);
                                edg.putString("p12", null);
                                edg.putString("sp12", null);
                                edg.commit();
                                Toast toast = Toast.makeText(getApplicationContext(),
                                        "Активировано. Данные отключены.", Toast.LENGTH_SHORT);
                                toast.show();


                                // Runs after commit, so the dialog closes only once the removals
                                // have been written.
                                dialog.cancel();
                            }
                        });


                alertb = boom.create();
                alertb.show();

                break;
        }

    }
}

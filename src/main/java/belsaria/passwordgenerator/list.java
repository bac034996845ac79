/*
 * Keeps twelve password slots in the "MyPref" SharedPreferences file, each as a label under "pN"
 * and a password under "spN", and shows them as twelve check boxes whose text is the label or a
 * default placeholder. A tap on a filled box shows the password in a toast and opens an action
 * dialog to copy, edit the description, delete, change or share it. A tap on an empty box offers
 * to add a password and then a label. A menu item switches on a delete mode in which taps only
 * mark boxes, and a button then removes all marked slots at once. Taps and dialogs pass state
 * through the fields selectedSlot, title, selectedPassword and fromEmptySlot. Writing paths end in
 * a restart of the activity, either directly or through the label dialog's save, so boxes, cached
 * dialogs and flags are rebuilt from storage.
 */
package belsaria.passwordgenerator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class list extends AppCompatActivity implements View.OnClickListener {
    /**
     * Dialog ids for showDialog. start (0) builds the action dialog from functions, and info
     * through info12 (1 to 12) only copy the label of slot 1 to 12 from "pN" into title.
     */
    private final int start = 0;
    private final int info = 1;
    private final int info2 = 2;
    private final int info3 = 3;
    private final int info4 = 4;
    private final int info5 = 5;
    private final int info6 = 6;
    private final int info7 = 7;
    private final int info8 = 8;
    private final int info9 = 9;
    private final int info10 = 10;
    private final int info11 = 11;
    private final int info12 = 12;
    /**
     * 1 while the menu's delete mode is on. A box tap then only marks the slot in marked[] and opens
     * no dialog. update() starts a new instance, which resets this to 0.
     */
    int deleteMode=0;
    /**
     * Id of the yes/no prompt for an empty slot. It comes after the twelve slot ids, so the switch
     * in onCreateDialog keeps all fourteen values apart.
     */
    private final int emptySlotDialogId = 13;
    /**
     * 1-based number of the slot last tapped outside delete mode, or 0 before any tap. Every
     * per-slot switch below matches only 1 to 12, so with 0 they write, copy or prefill nothing.
     */
    int selectedSlot = 0;
    /**
     * Password of the tapped slot, read from "spN" at tap time. The copy action uses this value
     * rather than reading preferences again.
     */
    String selectedPassword = null;
    /**
     * Title of the action dialog. The tap sets it from the box text, and the info id then sets it
     * from "pN". Both give the same label when "pN" is non-empty, because onCreate put that label
     * on the box.
     */
    String title = null;
    /**
     * The "MyPref" file, holding "p1" to "p12" for labels and "sp1" to "sp12" for passwords.
     * onCreateDialog and onClick fetch it again into this field.
     */
    SharedPreferences prefs;

    /**
     * Entries of the action dialog. Their order is the item index that the start dialog's listener
     * switches on, so reordering this array changes which action each entry runs.
     */
    String[] functions = new String[]
            {
                    "Скопировать",
                    "Изменить описание",
                    "Удалить пароль",
                    "Изменить пароль",
                    "Поделиться"};

    /**
     * Plain dialogs built once in onCreate. add edits a password ("spN") through editText2 and
     * button13, and edit edits a label ("pN") through editText and button11. Both buttons report
     * to this activity's onClick.
     */
    Dialog add, edit;

    /**
     * Box labels by slot index N-1. They start as the default placeholders, and onCreate replaces
     * each one with a non-empty "pN". A box whose text still equals its placeholder counts as
     * empty in onClick.
     */
    final String[] passwords = new String[]{"Пароль №1", "Пароль №2", "Пароль №3", "Пароль №4", "Пароль №5", "Пароль №6", "Пароль №7", "Пароль №8",
            "Пароль №9", "Пароль №10", "Пароль №11", "Пароль №12"};
    /**
     * Delete marks by slot index N-1. Box taps in delete mode toggle them and button8 sets them
     * all; button7 clears the keys of each true entry.
     */
    boolean[] marked =
            {
                    false, false, false, false, false, false, false, false, false, false, false, false
            };
    /**
     * Scratch for the last text read from either dialog's field before it is written to "pN" or
     * "spN".
     */
    String description = null;
    String description2 = null;
    /**
     * Set to 1 by the empty-slot prompt's yes button and kept until button13 saves, so that save
     * goes on to the label dialog instead of restarting. Otherwise 0.
     */
    int fromEmptySlot = 0;

    /**
     * Restarts the screen: finishes this instance and starts a fresh one. onCreate then reloads
     * labels from prefs, and deleteMode, marked, selectedSlot, fromEmptySlot and any cached
     * managed dialogs start over. Every path that writes prefs ends here so the boxes show the new values.
     */
    public void update() {
        Intent intent = new Intent(this, list.class);
        // finish() only schedules this instance to close, so the next line still runs and launches
        // the replacement from it.
        finish();
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the twelve boxes and button7, button8 and button10, because the
        // casts and listener calls below use them directly.
        setContentView(R.layout.list);

        CheckBox box1 = (CheckBox) findViewById(R.id.checkBox);
        CheckBox box2 = (CheckBox) findViewById(R.id.checkBox2);
        CheckBox box3 = (CheckBox) findViewById(R.id.checkBox3);
        CheckBox box4 = (CheckBox) findViewById(R.id.checkBox4);
        CheckBox box5 = (CheckBox) findViewById(R.id.checkBox5);
        CheckBox box6 = (CheckBox) findViewById(R.id.checkBox6);
        CheckBox box7 = (CheckBox) findViewById(R.id.checkBox7);
        CheckBox box8 = (CheckBox) findViewById(R.id.checkBox8);
        CheckBox box9 = (CheckBox) findViewById(R.id.checkBox9);
        CheckBox box10 = (CheckBox) findViewById(R.id.checkBox10);
        CheckBox box11 = (CheckBox) findViewById(R.id.checkBox11);
        CheckBox box12 = (CheckBox) findViewById(R.id.checkBox12);
        // Delete-mode buttons: delete, select all and cancel. onOptionsItemSelected makes them
        // visible.
        Button delete = (Button) findViewById(R.id.button7);
        Button select = (Button) findViewById(R.id.button8);
        Button cancel = (Button) findViewById(R.id.button10);


        // Built per instance with the add layout. onCreateDialog and onClick look up its editText2
        // and textView3 later, so it must exist before any dialog is built or any click arrives.
        add = new Dialog(this);
        add.setTitle("Какой пароль добавить?");
        add.setContentView(R.layout.add);

        // Save button of the password dialog, handled in onClick as R.id.button13.
        Button addok = (Button) add.findViewById(R.id.button13);


        // Label dialog. Its editText supplies the new "pN" when button11 is pressed.
        edit = new Dialog(this);
        edit.setTitle("Описание пароля");
        edit.setContentView(R.layout.edit);

        Button ok = (Button) edit.findViewById(R.id.button11);
        // Only labels are read here. Passwords under "spN" are read on demand by taps and dialog
        // actions.
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // A slot's label replaces its placeholder only when "pN" is non-empty. Example: with "p1"
        // absent, getString gives "" and passwords[0] stays "Пароль №1"; with "p1" = "Mail",
        // passwords[0] becomes "Mail".
        if (!prefs.getString("p1", "").equals("")) {
            passwords[0] = prefs.getString("p1", "");
        }

        // Same rule for slots 2 to 12: key "pN" goes into index N-1.
        if (!prefs.getString("p2", "").equals("")) {
            passwords[1] = prefs.getString("p2", "");
        }

        if (!prefs.getString("p3", "").equals("")) {
            passwords[2] = prefs.getString("p3", "");
        }

        if (!prefs.getString("p4", "").equals("")) {
            passwords[3] = prefs.getString("p4", "");
        }

        if (!prefs.getString("p5", "").equals("")) {
            passwords[4] = prefs.getString("p5", "");
        }

        if (!prefs.getString("p6", "").equals("")) {
            passwords[5] = prefs.getString("p6", "");
        }

        if (!prefs.getString("p7", "").equals("")) {
            passwords[6] = prefs.getString("p7", "");
        }

        if (!prefs.getString("p8", "").equals("")) {
            passwords[7] = prefs.getString("p8", "");
        }

        if (!prefs.getString("p9", "").equals("")) {
            passwords[8] = prefs.getString("p9", "");
        }


        if (!prefs.getString("p10", "").equals("")) {
            passwords[9] = prefs.getString("p10", "");
        }

        if (!prefs.getString("p11", "").equals("")) {
            passwords[10] = prefs.getString("p11", "");
        }

        if (!prefs.getString("p12", "").equals("")) {
            passwords[11] = prefs.getString("p12", "");
        }
        // button11 of the label dialog is handled in onClick, like every box and button.
        ok.setOnClickListener(this);

        // Each box shows its label or placeholder. onClick compares this text with the placeholder
        // to tell that a slot is empty.
        box1.setText(passwords[0]);
        box2.setText(passwords[1]);
        box3.setText(passwords[2]);
        box4.setText(passwords[3]);
        box5.setText(passwords[4]);
        box6.setText(passwords[5]);
        box7.setText(passwords[6]);
        box8.setText(passwords[7]);
        box9.setText(passwords[8]);
        box10.setText(passwords[9]);
        box11.setText(passwords[10]);
        box12.setText(passwords[11]);

        // All twelve boxes share onClick, which tells them apart by view id.
        box1.setOnClickListener(this);
        box2.setOnClickListener(this);
        box3.setOnClickListener(this);
        box4.setOnClickListener(this);
        box5.setOnClickListener(this);
        box6.setOnClickListener(this);
        box7.setOnClickListener(this);
        box8.setOnClickListener(this);
        box9.setOnClickListener(this);
        box10.setOnClickListener(this);
        box11.setOnClickListener(this);
        box12.setOnClickListener(this);

        // The password dialog's save button and the three delete-mode buttons also go to onClick.
        addok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
        select.setOnClickListener(this);


    }

    /**
     * Inflates the list menu. Returning true lets the menu show, and onOptionsItemSelected handles
     * its items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menulist, menu);
        return true;
    }

    /**
     * The action item switches on delete mode and shows its three buttons. The settings item
     * starts the settings activity. Both then return the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action) {
            // From here until the next restart, box taps in onClick only toggle marked[] and open
            // no dialog.
            deleteMode=1;
            Button delete = (Button) findViewById(R.id.button7);
            Button select = (Button) findViewById(R.id.button8);
            Button cancel = (Button) findViewById(R.id.button10);
            // Shows delete (button7), select all (button8) and cancel (button10). button7 and
            // button10 both restart the screen, and the rebuilt layout then sets these buttons'
            // visibility again.
            delete.setVisibility(View.VISIBLE);
            select.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(),"Включен режим удаления.",Toast.LENGTH_SHORT).show();

        }
        if (id == R.id.settings)
        {
            // Opens the settings screen on top of this one without finishing the list.
            Intent sett=new Intent(this,settings.class);
            startActivity(sett);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds managed dialogs for showDialog. The framework caches a non-null result per id for
     * this instance, so start (0) and the empty prompt (13) are built once and capture title, ed,
     * adding and text at that moment. The slot ids return null, are not cached, and so run on
     * every call.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        // Stays null for the slot ids, which makes the final return give null.
        AlertDialog.Builder adb = null;
        // Fetched again so the listeners built here read the current file.
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        ClipboardManager myClipboard;
        // System clipboard used by the copy action.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // One editor per dialog build, which the list listener below captures with adding.
        SharedPreferences.Editor ed = prefs.edit();

        // Views of the add dialog, used by the change-password prefill and the empty prompt's yes
        // button.
        EditText adding = (EditText) add.findViewById(R.id.editText2);
        TextView text = (TextView) add.findViewById(R.id.textView3);

        switch (id) {
            case start:
                adb = new AlertDialog.Builder(this);
                // Not cancelable, so the back key leaves it open and the user must pick an action
                // or OK. The title is the label that the slot id stored just before.
                adb.setCancelable(false).setTitle(title).setIcon(android.R.drawable.ic_dialog_info).setItems(functions,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // item is the index into functions: 0 copy, 1 edit description, 2
                                // delete, 3 change password, 4 share.
                                switch (item) {
                                    // Copies the slot's password, which the box tap read from
                                    // "spN" into selectedPassword.
                                    case 0:
                                        // Every slot case does the same copy. A selectedSlot
                                        // outside 1 to 12 copies nothing.
                                        switch (selectedSlot) {
                                            case 1:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 2:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 3:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 4:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 5:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 6:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 7:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 8:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 9:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 10:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 11:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;
                                            case 12:
                                                myClipboard.setText(selectedPassword);
                                                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                                                break;


                                        }
                                        // Restarts after copying. This also drops the cached
                                        // dialog, so the next tap builds one with the new title.
                                        update();
                                        break;
                                    case 1:

                                        // No restart here. The label dialog stays on the current
                                        // instance, and its button11 handler writes "pN" and
                                        // restarts.
                                        edit.show();
                                        break;
                                    case 2:
                                        // Removes both keys of the slot. A null value removes the
                                        // key, so after the restart getString returns its ""
                                        // default and the box shows its placeholder again.
                                        switch (selectedSlot) {
                                            case 1:
                                                ed.putString("p1", null);
                                                ed.putString("sp1", null);
                                                break;
                                            case 2:
                                                ed.putString("p2", null);
                                                ed.putString("sp2", null);
                                                break;
                                            case 3:
                                                ed.putString("p3", null);
                                                ed.putString("sp3", null);
                                                break;
                                            case 4:
                                                ed.putString("p4", null);
                                                ed.putString("sp4", null);
                                                break;
                                            case 5:
                                                ed.putString("p5", null);
                                                ed.putString("sp5", null);
                                                break;
                                            case 6:
                                                ed.putString("p6", null);
                                                ed.putString("sp6", null);
                                                break;
                                            case 7:
                                                ed.putString("p7", null);
                                                ed.putString("sp7", null);
                                                break;
                                            case 8:
                                                ed.putString("p8", null);
                                                ed.putString("sp8", null);
                                                break;
                                            case 9:
                                                ed.putString("p9", null);
                                                ed.putString("sp9", null);
                                                break;
                                            case 10:
                                                ed.putString("p10", null);
                                                ed.putString("sp10", null);
                                                break;
                                            case 11:
                                                ed.putString("p11", null);
                                                ed.putString("sp11", null);
                                                break;
                                            case 12:
                                                ed.putString("p12", null);
                                                ed.putString("sp12", null);
                                                break;
                                        }
                                        // Commits synchronously before update(), so the new
                                        // instance's onCreate already reads the removed keys.
                                        ed.commit();
                                        Toast.makeText(getApplicationContext(), "Пароль удален.", Toast.LENGTH_SHORT).show();
                                        update();
                                        break;
                                    // Opens the add dialog prefilled with the current "spN".
                                    // fromEmptySlot is normally 0 here, so saving in onClick
                                    // writes "spN" and restarts.
                                    case 3:
                                        add.show();
                                        // Prefills the field with the current password, or with ""
                                        // when "spN" is absent.
                                        switch (selectedSlot) {
                                            case 1:
                                                adding.setText(prefs.getString("sp1", ""));
                                                break;
                                            case 2:
                                                adding.setText(prefs.getString("sp2", ""));
                                                break;
                                            case 3:
                                                adding.setText(prefs.getString("sp3", ""));
                                                break;
                                            case 4:
                                                adding.setText(prefs.getString("sp4", ""));
                                                break;
                                            case 5:
                                                adding.setText(prefs.getString("sp5", ""));
                                                break;
                                            case 6:
                                                adding.setText(prefs.getString("sp6", ""));
                                                break;
                                            case 7:
                                                adding.setText(prefs.getString("sp7", ""));
                                                break;
                                            case 8:
                                                adding.setText(prefs.getString("sp8", ""));
                                                break;
                                            case 9:
                                                adding.setText(prefs.getString("sp9", ""));
                                                break;
                                            case 10:
                                                adding.setText(prefs.getString("sp10", ""));
                                                break;
                                            case 11:
                                                adding.setText(prefs.getString("sp11", ""));
                                                break;
                                            case 12:
                                                adding.setText(prefs.getString("sp12", ""));
                                                break;
                                        }
                                        break;
                                    case 4:
                                        // Password to share, or "" when "spN" is absent.
                                        String sh=null;
                                        switch (selectedSlot) {
                                            case 1:
                                                sh=prefs.getString("sp1", "");
                                                break;
                                            case 2:
                                                sh=prefs.getString("sp2", "");
                                                break;
                                            case 3:
                                                sh=prefs.getString("sp3", "");
                                                break;
                                            case 4:
                                                sh=prefs.getString("sp4", "");
                                                break;
                                            case 5:
                                                sh=prefs.getString("sp5", "");
                                                break;
                                            case 6:
                                                sh=prefs.getString("sp6", "");
                                                break;
                                            case 7:
                                                sh=prefs.getString("sp7", "");
                                                break;
                                            case 8:
                                                sh=prefs.getString("sp8", "");
                                                break;
                                            case 9:
                                                sh=prefs.getString("sp9", "");
                                                break;
                                            case 10:
                                                sh=prefs.getString("sp10", "");
                                                break;
                                            case 11:
                                                sh=prefs.getString("sp11", "");
                                                break;
                                            case 12:
                                                sh=prefs.getString("sp12", "");
                                                break;

                                        }
                                        // Plain-text send intent. The system picks the receiving
                                        // app from the text/plain type.
                                        Intent sendIntent= new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT,""+sh);
                                        sendIntent.setType("text/plain");
                                        // The restart is started first and the send activity after
                                        // it, so the send activity opens over the fresh list.
                                        update();
                                        startActivity(sendIntent);
                                        break;
                                }


                            }
                        }).setNegativeButton("ОК", new DialogInterface.OnClickListener() {
                    // OK closes the action dialog and restarts, which discards the cached dialog
                    // and the tapped box's check.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        update();
                    }
                });
                break;
            // Each slot id stores the slot's label for the action dialog's title and breaks,
            // leaving adb null. Example: "p3" = "Bank" makes title "Bank".
            case info:

                title = prefs.getString("p1", "");
                break;
            case info2:
                title = prefs.getString("p2", "");
                break;
            case info3:
                title = prefs.getString("p3", "");
                break;
            case info4:
                title = prefs.getString("p4", "");
                break;
            case info5:
                title = prefs.getString("p5", "");
                break;
            case info6:
                title = prefs.getString("p6", "");
                break;
            case info7:
                title = prefs.getString("p7", "");
                break;
            case info8:
                title = prefs.getString("p8", "");
                break;
            case info9:
                title = prefs.getString("p9", "");
                break;
            case info10:
                title = prefs.getString("p10", "");
                break;
            case info11:
                title = prefs.getString("p11", "");
                break;
            case info12:
                title = prefs.getString("p12", "");
                break;

            // Empty-slot prompt, shown by a box tap whose text is still the placeholder. Like
            // start, it is built once per instance.
            case emptySlotDialogId:
                AlertDialog.Builder adb2 = new AlertDialog.Builder(this);
                // Cancelable, so back dismisses it without touching fromEmptySlot.
                adb2.setCancelable(true).setTitle("Ячейка пуста!").setMessage("Хотите добавить свой пароль?").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("Да", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Opens the password dialog with the add prompt. After button13 saves
                        // "spN", fromEmptySlot = 1 makes it open the label dialog next.
                        add.show();
                        text.setText("Введите пароль, который хотите добавить.");
                        fromEmptySlot=1;

                    }
                }).setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // No leaves nothing pending. With the flag at 0, a later save from the
                        // change-password path restarts as usual.
                        fromEmptySlot=0;
                    }
                });
                // Returned here, since adb stays null on this path.
                return adb2.create();

        }

        // the slot ids only set the title and create no dialog
        return adb != null ? adb.create() : null;
    }

    /**
     * Single click handler for the twelve boxes, the two dialog save buttons and the three
     * delete-mode buttons, chosen by view id. Box taps either toggle a delete mark or record the
     * slot and open a dialog. The save and delete buttons write "pN"/"spN" through one editor,
     * commit it and mostly restart through update().
     */
    @Override
    public void onClick(View v) {
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // Fields of the label and password dialogs. Their text is read only in the button11 and
        // button13 cases.
        EditText descriptionField = (EditText) edit.findViewById(R.id.editText);
        EditText adding = (EditText) add.findViewById(R.id.editText2);
        // A fresh editor for each click. Its puts reach storage only at the commit in the same
        // case.
        SharedPreferences.Editor ed = prefs.edit();



        // The boxes are looked up again on each click, because they are not kept in fields.
        CheckBox box1 = (CheckBox) findViewById(R.id.checkBox);
        CheckBox box2 = (CheckBox) findViewById(R.id.checkBox2);
        CheckBox box3 = (CheckBox) findViewById(R.id.checkBox3);
        CheckBox box4 = (CheckBox) findViewById(R.id.checkBox4);
        CheckBox box5 = (CheckBox) findViewById(R.id.checkBox5);
        CheckBox box6 = (CheckBox) findViewById(R.id.checkBox6);
        CheckBox box7 = (CheckBox) findViewById(R.id.checkBox7);
        CheckBox box8 = (CheckBox) findViewById(R.id.checkBox8);
        CheckBox box9 = (CheckBox) findViewById(R.id.checkBox9);
        CheckBox box10 = (CheckBox) findViewById(R.id.checkBox10);
        CheckBox box11 = (CheckBox) findViewById(R.id.checkBox11);
        CheckBox box12 = (CheckBox) findViewById(R.id.checkBox12);
        // Prompt line of the password dialog, reset after each save in button13.
        TextView text = (TextView) add.findViewById(R.id.textView3);
        switch (v.getId()) {
            // Saves the label dialog's text as "pN" of the selected slot.
            case R.id.button11:
                // Empty text stores "" for "pN". onCreate then keeps the placeholder, so the box
                // shows as empty even though "spN" still holds the password.
                description = descriptionField.getText().toString();
                // Closes the dialog before the restart replaces this instance.
                edit.cancel();
                switch (selectedSlot) {
                    case 1:
                        ed.putString("p1", description);
                        break;
                    case 2:
                        ed.putString("p2", description);
                        break;
                    case 3:
                        ed.putString("p3", description);
                        break;
                    case 4:
                        ed.putString("p4", description);
                        break;
                    case 5:
                        ed.putString("p5", description);
                        break;
                    case 6:
                        ed.putString("p6", description);
                        break;
                    case 7:
                        ed.putString("p7", description);
                        break;
                    case 8:
                        ed.putString("p8", description);
                        break;
                    case 9:
                        ed.putString("p9", description);
                        break;
                    case 10:
                        ed.putString("p10", description);
                        break;
                    case 11:
                        ed.putString("p11", description);
                        break;
                    case 12:
                        ed.putString("p12", description);
                        break;
                }
                // Written before update() so onCreate of the new instance shows the new label.
                ed.commit();
                update();
                // Shown through the application context, so it still appears after this instance
                // finishes.
                Toast.makeText(getApplicationContext(), "Описание сохранено", Toast.LENGTH_SHORT).show();
                break;

            case R.id.checkBox:
                // In delete mode a tap only flips marked[0]. The CheckBox has already toggled
                // itself, so marked[0] follows its checked state as long as both start unchecked.
                if(deleteMode==1)
                {
                    if(marked[0])
                        marked[0]=false;
                    else
                        marked[0]=true;
                }
                else {
                    // Unchecks the other eleven boxes so only the tapped one stays checked, like a
                    // single choice.
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    // Rewrites the other boxes' labels from passwords[], which holds what onCreate
                    // put on them.
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    // Records slot 1 for the dialogs and save buttons, which switch on this number
                    // to pick "p1"/"sp1".
                    selectedSlot = 1;
                    // The box text is either the label from "p1" or the placeholder.
                    title = box1.getText().toString();
                    selectedPassword = prefs.getString("sp1", "");
                    // Placeholder text means "p1" was empty or absent. Example: with "p1" absent
                    // the text is the placeholder and the yes/no prompt opens; with "p1" = "Mail"
                    // the toast shows "sp1" and the action dialog opens with the title "Mail".
                    if (title.equals("Пароль №1")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        // The toast shows the stored password itself.
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp1", ""), Toast.LENGTH_SHORT).show();
                        // Must come before showDialog(start): this call only sets title, which the
                        // id-0 builder reads when it is first built.
                        showDialog(info);
                        showDialog(start);


                    }
                }
                break;
            // Same steps as the first box for slot 2: marked[1] in delete mode, otherwise
            // selectedSlot 2, keys "p2"/"sp2", and dialog id info2 before start.
            case R.id.checkBox2:
                if(deleteMode==1)
                {
                    if(marked[1])
                        marked[1]=false;
                    else
                        marked[1]=true;
                }
                else {
                    box1.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box1.setText(passwords[0]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 2;
                    title = box2.getText().toString();
                    selectedPassword = prefs.getString("sp2", "");

                    if (title.equals("Пароль №2")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);
                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp2", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info2);
                        showDialog(start);

                    }
                }
                break;
            // Slot 3 follows the same order: uncheck the others, record selectedSlot 3, then open
            // the empty prompt or run info3 and start.
            case R.id.checkBox3:
                if(deleteMode==1)
                {
                    if(marked[2])
                        marked[2]=false;
                    else
                        marked[2]=true;
                }
                else {
                    box2.setChecked(false);
                    box1.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box1.setText(passwords[0]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 3;
                    title = box3.getText().toString();
                    selectedPassword = prefs.getString("sp3", "");
                    if (title.equals("Пароль №3")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp3", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info3);
                        showDialog(start);

                    }
                }
                break;
            // Slot 4 uses index 3 in marked[] and passwords[]. The placeholder it compares is the
            // one passwords[3] starts with.
            case R.id.checkBox4:
                if(deleteMode==1)
                {
                    if(marked[3])
                        marked[3]=false;
                    else
                        marked[3]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box1.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box1.setText(passwords[0]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 4;
                    title = box4.getText().toString();
                    selectedPassword = prefs.getString("sp4", "");
                    if (title.equals("Пароль №4")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp4", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info4);
                        showDialog(start);

                    }
                }
                break;

            // Slot 5. As with every box, the empty check compares the box text, not "p5", so a
            // label equal to the placeholder also counts as empty.
            case R.id.checkBox5:
                if(deleteMode==1)
                {
                    if(marked[4])
                        marked[4]=false;
                    else
                        marked[4]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box1.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box1.setText(passwords[0]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 5;
                    title = box5.getText().toString();
                    selectedPassword = prefs.getString("sp5", "");

                    if (title.equals("Пароль №5")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp5", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info5);
                        showDialog(start);

                    }
                }
                break;

            // Slot 6. info6 sets title from "p6" before showDialog(start) reads it.
            case R.id.checkBox6:
                if(deleteMode==1)
                {
                    if(marked[5])
                        marked[5]=false;
                    else
                        marked[5]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box1.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box1.setText(passwords[0]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 6;
                    title = box6.getText().toString();
                    selectedPassword = prefs.getString("sp6", "");
                    if (title.equals("Пароль №6")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp6", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info6);
                        showDialog(start);

                    }
                }
                break;

            // Slot 7 uses index 6 for marked[] and passwords[], and the keys "p7"/"sp7".
            case R.id.checkBox7:
                if(deleteMode==1)
                {
                    if(marked[6])
                        marked[6]=false;
                    else
                        marked[6]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box1.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box1.setText(passwords[0]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 7;
                    title = box7.getText().toString();
                    selectedPassword = prefs.getString("sp7", "");
                    if (title.equals("Пароль №7")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp7", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info7);
                        showDialog(start);

                    }
                }
                break;

            // Slot 8. In delete mode the tap ends right after flipping marked[7], with no toast or
            // dialog.
            case R.id.checkBox8:
                if(deleteMode==1)
                {
                    if(marked[7])
                        marked[7]=false;
                    else
                        marked[7]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box1.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box1.setText(passwords[0]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 8;
                    title = box8.getText().toString();
                    selectedPassword = prefs.getString("sp8", "");

                    if (title.equals("Пароль №8")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp8", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info8);
                        showDialog(start);

                    }
                }
                break;

            // Slot 9 uses the keys "p9"/"sp9" and dialog id info9.
            case R.id.checkBox9:
                if(deleteMode==1)
                {
                    if(marked[8])
                        marked[8]=false;
                    else
                        marked[8]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box1.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box1.setText(passwords[0]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 9;
                    title = box9.getText().toString();
                    selectedPassword = prefs.getString("sp9", "");
                    if (title.equals("Пароль №9")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp9", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info9);
                        showDialog(start);

                    }
                }
                break;

            // Slot 10. The key suffix and selectedSlot are 10, while the array index is 9.
            case R.id.checkBox10:
                if(deleteMode==1)
                {
                    if(marked[9])
                        marked[9]=false;
                    else
                        marked[9]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box1.setChecked(false);
                    box11.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box1.setText(passwords[0]);
                    box11.setText(passwords[10]);
                    box12.setText(passwords[11]);
                    selectedSlot = 10;
                    title = box10.getText().toString();
                    selectedPassword = prefs.getString("sp10", "");
                    if (title.equals("Пароль №10")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp10", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info10);
                        showDialog(start);

                    }
                }
                break;

            // Slot 11 uses array index 10 and dialog id info11.
            case R.id.checkBox11:
                if(deleteMode==1)
                {
                    if(marked[10])
                        marked[10]=false;
                    else
                        marked[10]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box1.setChecked(false);
                    box12.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box1.setText(passwords[0]);
                    box12.setText(passwords[11]);
                    selectedSlot = 11;
                    title = box11.getText().toString();
                    selectedPassword = prefs.getString("sp11", "");
                    if (title.equals("Пароль №11")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp11", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info11);
                        showDialog(start);

                    }
                }
                break;

            // Last slot, 12, with array index 11, keys "p12"/"sp12" and dialog id info12.
            case R.id.checkBox12:
                if(deleteMode==1)
                {
                    if(marked[11])
                        marked[11]=false;
                    else
                        marked[11]=true;
                }
                else {
                    box2.setChecked(false);
                    box3.setChecked(false);
                    box4.setChecked(false);
                    box5.setChecked(false);
                    box6.setChecked(false);
                    box7.setChecked(false);
                    box8.setChecked(false);
                    box10.setChecked(false);
                    box11.setChecked(false);
                    box1.setChecked(false);
                    box9.setChecked(false);
                    box2.setText(passwords[1]);
                    box3.setText(passwords[2]);
                    box4.setText(passwords[3]);
                    box5.setText(passwords[4]);
                    box6.setText(passwords[5]);
                    box7.setText(passwords[6]);
                    box8.setText(passwords[7]);
                    box9.setText(passwords[8]);
                    box10.setText(passwords[9]);
                    box11.setText(passwords[10]);
                    box1.setText(passwords[0]);
                    selectedSlot = 12;
                    title = box12.getText().toString();
                    selectedPassword = prefs.getString("sp12", "");
                    if (title.equals("Пароль №12")) {
                        Toast.makeText(getApplicationContext(), "Ячейка пуста!", Toast.LENGTH_SHORT).show();
                        showDialog(emptySlotDialogId);

                    } else {
                        Toast.makeText(getApplicationContext(), "Пароль: " + prefs.getString("sp12", ""), Toast.LENGTH_SHORT).show();
                        showDialog(info12);
                        showDialog(start);

                    }
                }
                break;

            // Delete-mode commit, which clears both keys of each marked slot in one editor. With
            // no marks the commit writes nothing, but the toast and restart still happen.
            case R.id.button7:
                // Slot 1 is removed when marked[0] is true. The same test follows for each index
                // up to 11.
                if(marked[0])
                {
                    ed.putString("p1", null);
                    ed.putString("sp1", null);
                }
                if(marked[1])
                {
                    ed.putString("p2", null);
                    ed.putString("sp2", null);
                }
                if(marked[2])
                {
                    ed.putString("p3", null);
                    ed.putString("sp3", null);
                }
                if(marked[3])
                {
                    ed.putString("p4", null);
                    ed.putString("sp4", null);
                }
                if(marked[4])
                {
                    ed.putString("p5", null);
                    ed.putString("sp5", null);
                }
                if(marked[5])
                {
                    ed.putString("p6", null);
                    ed.putString("sp6", null);
                }
                if(marked[6])
                {
                    ed.putString("p7", null);
                    ed.putString("sp7", null);
                }
                if(marked[7])
                {
                    ed.putString("p8", null);
                    ed.putString("sp8", null);
                }
                if(marked[8])
                {
                    ed.putString("p9", null);
                    ed.putString("sp9", null);
                }
                if(marked[9])
                {
                    ed.putString("p10", null);
                    ed.putString("sp10", null);
                }
                if(marked[10])
                {
                    ed.putString("p11", null);
                    ed.putString("sp11", null);
                }
                if(marked[11])
                {
                    ed.putString("p12", null);
                    ed.putString("sp12", null);
                }

                // One commit for all removals, before the restart reloads the labels.
                ed.commit();
                Toast.makeText(getApplicationContext(),"Удалено.",Toast.LENGTH_SHORT).show();
                // The restart also ends delete mode and clears marked[].
                update();
                break;

            // Marks every slot. marked must be set here directly, because setChecked does not fire
            // the boxes' click listener.
            case R.id.button8:
                // Indexes 0 through 11 cover all twelve slots.
                for(int i=0;i<=11;i++)
                    marked[i]=true;

                // Matches the boxes to marked[] so a later tap flips both from true.
                box1.setChecked(true);
                box2.setChecked(true);
                box3.setChecked(true);
                box4.setChecked(true);
                box5.setChecked(true);
                box6.setChecked(true);
                box7.setChecked(true);
                box8.setChecked(true);
                box10.setChecked(true);
                box11.setChecked(true);
                box12.setChecked(true);
                box9.setChecked(true);

                break;

            // Leaves delete mode without writing anything: the restart discards deleteMode and
            // marked.
            case R.id.button10:
               update();
                break;

            // Saves the password dialog's text as "spN" of the selected slot. It serves both
            // adding to an empty slot and changing a password.
            case R.id.button13:
                // An empty field stores "", which getString then returns just as it does for an
                // absent key.
                description = adding.getText().toString();

                switch (selectedSlot) {
                    case 1:
                        ed.putString("sp1", description);
                        break;
                    case 2:
                        ed.putString("sp2", description);
                        break;
                    case 3:
                        ed.putString("sp3", description);
                        break;
                    case 4:
                        ed.putString("sp4", description);
                        break;
                    case 5:
                        ed.putString("sp5", description);
                        break;
                    case 6:
                        ed.putString("sp6", description);
                        break;
                    case 7:
                        ed.putString("sp7", description);
                        break;
                    case 8:
                        ed.putString("sp8", description);
                        break;
                    case 9:
                        ed.putString("sp9", description);
                        break;
                    case 10:
                        ed.putString("sp10", description);
                        break;
                    case 11:
                        ed.putString("sp11", description);
                        break;
                    case 12:
                        ed.putString("sp12", description);
                        break;

                }
                // Committed before the next step, so a restart or the label dialog sees the new
                // password.
                ed.commit();
                // Closes the password dialog before either follow-up.
                add.cancel();
                // Restores the change prompt. The empty prompt's yes button overwrites it each
                // time it opens this dialog.
                text.setText("Измените пароль.");
                // From the empty-slot prompt (fromEmptySlot == 1), go on to the description dialog.
                // Its button11 handler restarts the screen, so no update() is needed here.
                if(fromEmptySlot==1)
                {edit.show();
                    // Cleared so a later save on this instance restarts normally.
                    fromEmptySlot=0;}
                else
                {
                    Toast.makeText(getApplicationContext(), "Пароль добавлен.", Toast.LENGTH_SHORT).show();
                    // Restarts after a change, so the action dialog is rebuilt on the next tap.
                    update();
                }

        }


    }
}

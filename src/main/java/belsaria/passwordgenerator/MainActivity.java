/*
 * Runs the main screen of a password generator: three buttons build random passwords of different
 * lengths and alphabets, and the result can be copied, shared or saved with a description into a
 * twelve-slot vault kept in the "MyPref" SharedPreferences. The screen buttons and the dialog
 * buttons wired in onCreate all route to the single onClick, which switches on the view id. The
 * vault is guarded by the "main" preference. A correct entry in the password dialog starts the
 * list activity, while wrong entries raise the shared wrongTries counter, which can show a
 * security question at three misses or, with "boom" on, blank every slot at five. The settings
 * menu opens a dialog that checks the current vault password before a new one can be stored.
 */
package belsaria.passwordgenerator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.Random;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
    /**
     * Dialogs built once in onCreate. base is opened from a button inside about, pass asks for the
     * vault password, question asks the security question, about is opened from the menu, edit
     * asks for a description before saving, and que changes the vault password.
     */
    Dialog base,pass,question,about,edit,que;
    /**
     * Preference file "MyPref" holding every persisted value used here: the vault password "main",
     * the slot pairs sp1 to sp12 (passwords) and p1 to p12 (descriptions), and the "boom",
     * "question", "vopros" and "otvet" entries read during password checks.
     */
    SharedPreferences sp;
    public static final String key="key1";
    /**
     * Copy of the most recently generated password, set by each of the three generators alongside
     * the main text view.
     */
    String passwords="";
    String f=null;

    /**
     * Consecutive wrong vault-password entries, shared by the unlock dialog (button14) and the
     * change-password dialog (button15); a correct entry in either resets it to zero. It lives
     * only in this activity instance and is never written to preferences.
     */
    int wrongTries=0;
    /**
     * Builds the six dialogs once, each with its own title and layout, so that later clicks only
     * show or cancel them. Views inside a dialog are looked up through that dialog because they
     * belong to its content view, not to the activity layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the title is fixed here; the question text itself is loaded from preferences each
        // time the dialog is shown.
        question=new Dialog(this);
        question.setTitle("Личный вопрос");
        question.setContentView(R.layout.pass2);
        base=new Dialog(this);
        base.setContentView(R.layout.base);
        base.setTitle("Хранилище паролей");
        about=new Dialog(this);
        about.setContentView(R.layout.about_programm);
        about.setTitle("PasswordMaster");
        edit=new Dialog(this);
        edit.setTitle("От чего этот пароль?");
        edit.setContentView(R.layout.edit);
        pass=new Dialog(this);
        pass.setTitle("Введите пароль!");
        pass.setContentView(R.layout.pass);
        que=new Dialog(this);
        que.setTitle("Изменение пароля.");
        que.setContentView(R.layout.que);
        // Looked up here only so it can be disabled at start; onClick finds the same field again
        // when it needs to read it.
        final EditText que2=(EditText)que.findViewById(R.id.editText5);
        // The dialog confirm buttons and the screen buttons all get this activity as listener, so
        // onClick must tell them apart by view id.
        Button ok=(Button)pass.findViewById(R.id.button14);
        final Button okedit=(Button)edit.findViewById(R.id.button11);
        Button ready=(Button)question.findViewById(R.id.button17);
        Button  showBase=(Button)about.findViewById(R.id.button9);
        Button queok=(Button)que.findViewById(R.id.button15);
        Button quedone=(Button)que.findViewById(R.id.button16);
        // Private preference file shared with onClick, which fetches the same file by name again
        // on every click.
        sp=getSharedPreferences("MyPref", MODE_PRIVATE);
        Button vault = (Button) findViewById(R.id.button5);
        Button copy = (Button) findViewById(R.id.button);
        Button medium = (Button) findViewById(R.id.button2);
        Button standard = (Button) findViewById(R.id.button3);
        Button strong = (Button) findViewById(R.id.button4);
        Button save = (Button) findViewById(R.id.button6);

        // There is nothing to copy or save until a generator button has run; each generator
        // re-enables both, and copying disables the copy button again.
        copy.setEnabled(false);
        save.setEnabled(false);


        copy.setOnClickListener(this);
        medium.setOnClickListener(this);
        standard.setOnClickListener(this);
        strong.setOnClickListener(this);
        vault.setOnClickListener(this);
        save.setOnClickListener(this);
        queok.setOnClickListener(this);
        showBase.setOnClickListener(this);
        ok.setOnClickListener(this);
        okedit.setOnClickListener(this);
        quedone.setOnClickListener(this);

        // The new password cannot be typed or confirmed until button15 has matched the current
        // "main" value, which enables these two and disables the old-password controls.
        que2.setEnabled(false);
        quedone.setEnabled(false);
        ready.setOnClickListener(this);


    }
    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;}
    /**
     * Each menu id is tested with its own if statement and only one can match a given item; the
     * superclass is still called afterwards and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens que, where the current vault password must be confirmed
            // before a new one is accepted.
            que.show();
        }
        if (id== R.id.about) {
            about.show();

        }
        if(id == R.id.share) {
            // Shares whatever the main text view shows, which is the layout's initial text if
            // nothing has been generated yet. ACTION_SEND with type text/plain lets the system
            // offer any app that accepts plain text.
            TextView password = (TextView) findViewById(R.id.textView);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, password.getText().toString());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        // Passing every item to the superclass keeps its default handling for ids this method does
        // not recognise.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Single click handler for the screen buttons and the dialog buttons wired in onCreate. Before
     * the switch it reloads the views and preferences and creates a fresh editor and SecureRandom
     * on every click, so all branches share those locals. The editor is also captured by the
     * anonymous dialog listeners, and its writes reach storage only where a branch calls commit.
     */
    @Override
    public void onClick(View v) {

        // Dialog views are looked up through their dialogs because the activity's own findViewById
        // searches only the activity window.
        final EditText que1=(EditText)que.findViewById(R.id.editText4);
        final EditText answer=(EditText)question.findViewById(R.id.editText8);
        final EditText que2=(EditText)que.findViewById(R.id.editText5);
        Button queok=(Button)que.findViewById(R.id.button15);
        Button quedone=(Button)que.findViewById(R.id.button16);
        final TextView prompt=(TextView)pass.findViewById(R.id.textView4);
        final TextView questionText=(TextView)question.findViewById(R.id.textView20);
        final EditText pas=(EditText)pass.findViewById(R.id.editText3);
        final EditText description=(EditText)edit.findViewById(R.id.editText);

        // The unlock prompt is reset on every click, whichever button was pressed.
        prompt.setText("Введите пароль от хранилища.");
        // ed is a new editor for each click; changes put into it are not stored unless a branch or
        // listener later calls commit on it.
        sp=getSharedPreferences("MyPref", MODE_PRIVATE);
        final SharedPreferences.Editor ed=sp.edit();
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//ОБьект для работы с буфером обмена

        // SecureRandom used through the Random type; nextInt(n) returns 0 to n-1, and each
        // generator adds one to match its 1-based case labels.
        Random rand = new SecureRandom();//Объект для генерации рандомного числа.
        // Local and empty on each click, so every generation starts from scratch instead of
        // extending the previous password.
        String s = "";// переменная для записи сгенерированного пароля.
        ImageView imgView = (ImageView)findViewById(R.id.imageView);
        imgView.setImageResource(R.drawable.pg);
        final Button vault = (Button) findViewById(R.id.button5);
        final Button save = (Button) findViewById(R.id.button6);

        final Button copy = (Button) findViewById(R.id.button);
        final TextView password = (TextView) findViewById(R.id.textView);

        // Generator cases build s and show it; the vault cases read and write preferences and show
        // or cancel dialogs.
        switch (v.getId()) {
            // Button inside the about dialog; it opens the base dialog on top of it.
            case R.id.button9:

                base.show();
                break;
            case R.id.button:
                // Copies the displayed text with the text-based ClipboardManager call, then writes
                // the same text back to the view; the copy button stays disabled until the next
                // generation.
                String copied=password.getText().toString();
                clipboard.setText(copied);

                Toast.makeText(getApplicationContext(), "Пароль скопирован", Toast.LENGTH_SHORT).show();
                password.setText(copied);
                copy.setEnabled(false);
                break;
            //стандартный вид генерации пароля

            case R.id.button3:

                // Standard password: 15 characters, each drawn independently from 61 symbols (26
                // lowercase letters, the digits 1 to 9 and 26 uppercase letters), which gives
                // about 15 × log2 61 ≈ 15 × 5.93 ≈ 89 bits of entropy.
                int r=0;

                for (int i = 1; i <= 15; i++) {
                    // nextInt(61) gives 0 to 60, so r is 1 to 61; for example a draw of 26 gives r
                    // = 27 and appends "1", and a draw of 35 gives r = 36 and appends "A".
                    r = rand.nextInt(61) + 1;

                    // Cases 1 to 26 map to the lowercase letters with c, d and e out of
                    // alphabetical order (3 is e, 4 is c, 5 is d); each letter still has exactly
                    // one case, so every letter is equally likely.
                    switch (r) {


                        case 1:
                            s += "a";
                            break;
                        case 2:
                            s += "b";
                            break;

                        case 3:
                            s += "e";
                            break;
                        case 4:
                            s += "c";
                            break;
                        case 5: {
                            s += "d";
                            break;
                        }
                        case 6: {
                            s += "f";
                            break;
                        }
                        case 7: {
                            s += "g";
                            break;
                        }
                        case 8: {
                            s += "h";
                            break;
                        }
                        case 9: {
                            s += "i";
                            break;
                        }
                        case 10: {
                            s += "j";
                            break;
                        }
                        case 11: {
                            s += "k";
                            break;
                        }
                        case 12: {
                            s += "l";
                            break;
                        }
                        case 13: {
                            s += "m";
                            break;
                        }
                        case 14: {
                            s += "n";
                            break;
                        }
                        case 15: {
                            s += "o";
                            break;
                        }
                        case 16: {
                            s += "p";
                            break;
                        }
                        case 17: {
                            s += "q";
                            break;
                        }
                        case 18: {
                            s += "r";
                            break;
                        }
                        case 19: {
                            s += "s";
                            break;
                        }
                        case 20: {
                            s += "t";
                            break;
                        }
                        case 21: {
                            s += "u";
                            break;
                        }
                        case 22: {
                            s += "v";
                            break;
                        }
                        case 23: {
                            s += "w";
                            break;
                        }
                        case 24: {
                            s += "x";
                            break;
                        }
                        case 25: {
                            s += "y";
                            break;
                        }
                        case 26: {
                            s += "z";
                            break;
                        }

                        // Cases 27 to 35 cover the nine digits 1 to 9 in shuffled order; zero has
                        // no case in this generator.
                        case 27: {
                            s += "1";
                            break;
                        }
                        case 28: {
                            s += "2";
                            break;
                        }
                        case 29: {
                            s += "3";
                            break;
                        }
                        case 30: {
                            s += "4";
                            break;
                        }

                        case 31: {
                            s += "6";
                            break;
                        }
                        case 32: {
                            s += "7";
                            break;
                        }
                        case 33: {
                            s += "9";
                            break;
                        }
                        case 34: {
                            s += "5";
                            break;
                        }
                        case 35: {
                            s += "8";
                            break;
                        }

                        // Cases 36 to 61 map to A through Z in alphabetical order.
                        case 36: {
                            s += "A";
                            break;
                        }
                        case 37: {
                            s += "B";
                            break;
                        }
                        case 38: {
                            s += "C";
                            break;
                        }
                        case 39: {
                            s += "D";
                            break;
                        }
                        case 40: {
                            s += "E";
                            break;
                        }

                        case 41: {
                            s += "F";
                            break;
                        }
                        case 42: {
                            s += "G";
                            break;
                        }
                        case 43: {
                            s += "H";
                            break;
                        }
                        case 44: {
                            s += "I";
                            break;
                        }
                        case 45: {
                            s += "J";
                            break;
                        }

                        case 46: {
                            s += "K";
                            break;
                        }
                        case 47: {
                            s += "L";
                            break;
                        }
                        case 48: {
                            s += "M";
                            break;
                        }
                        case 49: {
                            s += "N";
                            break;
                        }
                        case 50: {
                            s += "O";
                            break;
                        }
                        case 51: {
                            s += "P";
                            break;
                        }
                        case 52: {
                            s += "Q";
                            break;
                        }
                        case 53: {
                            s += "R";
                            break;
                        }
                        case 54: {
                            s += "S";
                            break;
                        }
                        case 55: {
                            s += "T";
                            break;
                        }
                        case 56: {
                            s += "U";
                            break;
                        }
                        case 57: {
                            s += "V";
                            break;
                        }
                        case 58: {
                            s += "W";
                            break;
                        }
                        case 59: {
                            s += "X";
                            break;
                        }
                        case 60: {
                            s += "Y";
                            break;
                        }
                        case 61: {
                            s += "Z";
                            break;
                        }


                        // r never leaves 1 to 61, so every draw hits a labelled case and each pass
                        // of the loop adds exactly one character.
                        default: {
                            break;
                        }

                    }
                }
                // Once a password exists, copy, save and the vault button are all enabled.
                copy.setEnabled(true);
                save.setEnabled(true);
                vault.setEnabled(true);


                password.setText(s);
                // Both the view and the field receive the full 15-character string.
                passwords=s;
                break;
            /*Надежный пароль*/
            case R.id.button4:

                // Strong password: 21 characters from 72 symbols, the 61 of the standard set plus
                // eleven punctuation marks, which gives about 21 × log2 72 ≈ 21 × 6.17 ≈ 130 bits.
                int r1 = 0;

                for (int i = 1; i <= 21; i++) {
                    // r1 ranges over 1 to 72; for example a draw of 71 gives r1 = 72 and appends
                    // "$".
                    r1 = rand.nextInt(72) + 1;

                    switch (r1) {
                        // Cases 1 to 61 repeat the standard mapping exactly, so the two generators
                        // differ only in length and in the punctuation cases further down.
                        case 1:
                            s += "a";
                            break;
                        case 2:
                            s += "b";
                            break;

                        case 3:
                            s += "e";
                            break;
                        case 4:
                            s += "c";
                            break;
                        case 5: {
                            s += "d";
                            break;
                        }
                        case 6: {
                            s += "f";
                            break;
                        }
                        case 7: {
                            s += "g";
                            break;
                        }
                        case 8: {
                            s += "h";
                            break;
                        }
                        case 9: {
                            s += "i";
                            break;
                        }
                        case 10: {
                            s += "j";
                            break;
                        }
                        case 11: {
                            s += "k";
                            break;
                        }
                        case 12: {
                            s += "l";
                            break;
                        }
                        case 13: {
                            s += "m";
                            break;
                        }
                        case 14: {
                            s += "n";
                            break;
                        }
                        case 15: {
                            s += "o";
                            break;
                        }
                        case 16: {
                            s += "p";
                            break;
                        }
                        case 17: {
                            s += "q";
                            break;
                        }
                        case 18: {
                            s += "r";
                            break;
                        }
                        case 19: {
                            s += "s";
                            break;
                        }
                        case 20: {
                            s += "t";
                            break;
                        }
                        case 21: {
                            s += "u";
                            break;
                        }
                        case 22: {
                            s += "v";
                            break;
                        }
                        case 23: {
                            s += "w";
                            break;
                        }
                        case 24: {
                            s += "x";
                            break;
                        }
                        case 25: {
                            s += "y";
                            break;
                        }
                        case 26: {
                            s += "z";
                            break;
                        }

                        case 27: {
                            s += "1";
                            break;
                        }
                        case 28: {
                            s += "2";
                            break;
                        }
                        case 29: {
                            s += "3";
                            break;
                        }
                        case 30: {
                            s += "4";
                            break;
                        }

                        case 31: {
                            s += "6";
                            break;
                        }
                        case 32: {
                            s += "7";
                            break;
                        }
                        case 33: {
                            s += "9";
                            break;
                        }
                        case 34: {
                            s += "5";
                            break;
                        }
                        case 35: {
                            s += "8";
                            break;
                        }

                        case 36: {
                            s += "A";
                            break;
                        }
                        case 37: {
                            s += "B";
                            break;
                        }
                        case 38: {
                            s += "C";
                            break;
                        }
                        case 39: {
                            s += "D";
                            break;
                        }
                        case 40: {
                            s += "E";
                            break;
                        }

                        case 41: {
                            s += "F";
                            break;
                        }
                        case 42: {
                            s += "G";
                            break;
                        }
                        case 43: {
                            s += "H";
                            break;
                        }
                        case 44: {
                            s += "I";
                            break;
                        }
                        case 45: {
                            s += "J";
                            break;
                        }

                        case 46: {
                            s += "K";
                            break;
                        }
                        case 47: {
                            s += "L";
                            break;
                        }
                        case 48: {
                            s += "M";
                            break;
                        }
                        case 49: {
                            s += "N";
                            break;
                        }
                        case 50: {
                            s += "O";
                            break;
                        }
                        case 51: {
                            s += "P";
                            break;
                        }
                        case 52: {
                            s += "Q";
                            break;
                        }
                        case 53: {
                            s += "R";
                            break;
                        }
                        case 54: {
                            s += "S";
                            break;
                        }
                        case 55: {
                            s += "T";
                            break;
                        }
                        case 56: {
                            s += "U";
                            break;
                        }
                        case 57: {
                            s += "V";
                            break;
                        }
                        case 58: {
                            s += "W";
                            break;
                        }
                        case 59: {
                            s += "X";
                            break;
                        }
                        case 60: {
                            s += "Y";
                            break;
                        }
                        case 61: {
                            s += "Z";
                            break;
                        }
                        // Cases 62 to 72 add the symbols @ % ^ * ! & ) ( - _ $, one per case.
                        case 62: {
                            s += "@";
                            break;
                        }
                        case 63: {
                            s += "%";
                            break;
                        }
                        case 64: {
                            s += "^";
                            break;
                        }
                        case 65: {
                            s += "*";
                            break;
                        }
                        case 66: {
                            s += "!";
                            break;
                        }
                        case 67: {
                            s += "&";
                            break;
                        }
                        case 68: {
                            s += ")";
                            break;
                        }

                        case 69: {
                            s += "(";
                            break;
                        }
                        case 70: {
                            s += "-";
                            break;
                        }

                        case 71: {
                            s += "_";
                            break;
                        }
                        case 72: {
                            s += "$";
                            break;
                        }
                        // Unreachable for the same reason as in the standard generator: every
                        // value from 1 to 72 has a case.
                        default: {
                            break;
                        }

                    }
                    // The view and field are refreshed inside the loop after every character, so
                    // after the last of the 21 passes they hold the complete password.
                    password.setText(s);
                    passwords=s;
                }



                copy.setEnabled(true);
                save.setEnabled(true);
                vault.setEnabled(true);
                break;
            /*Пароль средней надежности*/
            case R.id.button2:
                // Medium password: i runs from 0 to 5, so six letters are drawn here, and the loop
                // below then appends two digits, for eight characters with the letters always in
                // front.
                for (int i = 0; i <= 5;i++ ) {
                    // nextInt(25) + 1 yields 1 to 25, covering a through y; z, which is case 26 in
                    // the other generators, cannot occur here, and no uppercase letters are used.
                    int r2 = rand.nextInt(25) + 1;
                    switch (r2) {
                        case 1:
                            s += "a";
                            break;
                        case 2:
                            s += "b";
                            break;

                        case 3:
                            s += "e";
                            break;
                        case 4:
                            s += "c";
                            break;
                        case 5: {
                            s += "d";
                            break;
                        }
                        case 6: {
                            s += "f";
                            break;
                        }
                        case 7: {
                            s += "g";
                            break;
                        }
                        case 8: {
                            s += "h";
                            break;
                        }
                        case 9: {
                            s += "i";
                            break;
                        }
                        case 10: {
                            s += "j";
                            break;
                        }
                        case 11: {
                            s += "k";
                            break;
                        }
                        case 12: {
                            s += "l";
                            break;
                        }
                        case 13: {
                            s += "m";
                            break;
                        }
                        case 14: {
                            s += "n";
                            break;
                        }
                        case 15: {
                            s += "o";
                            break;
                        }
                        case 16: {
                            s += "p";
                            break;
                        }
                        case 17: {
                            s += "q";
                            break;
                        }
                        case 18: {
                            s += "r";
                            break;
                        }
                        case 19: {
                            s += "s";
                            break;
                        }
                        case 20: {
                            s += "t";
                            break;
                        }
                        case 21: {
                            s += "u";
                            break;
                        }
                        case 22: {
                            s += "v";
                            break;
                        }
                        case 23: {
                            s += "w";
                            break;
                        }
                        case 24: {
                            s += "x";
                            break;
                        }
                        case 25: {
                            s += "y";
                            break;
                        }

                    }
                }
                // i takes 0 and 1, so exactly two digits are appended.
                for(int i=0;i<=1;i++)

                {
                    // r2 is 1 to 9 and each value has a case, giving the digits 1 to 9 in the same
                    // shuffled order as the other generators. The whole medium password carries
                    // about 6 × log2 25 + 2 × log2 9 ≈ 27.9 + 6.3 ≈ 34 bits.
                    int r2 = rand.nextInt(9) + 1;
                    switch (r2) {

                        case 1: {
                            s += "1";
                            break;
                        }
                        case 2: {
                            s += "2";
                            break;
                        }
                        case 3: {
                            s += "3";
                            break;
                        }
                        case 4: {
                            s += "4";
                            break;
                        }

                        case 5: {
                            s += "6";
                            break;
                        }
                        case 6: {
                            s += "7";
                            break;
                        }
                        case 7: {
                            s += "9";
                            break;
                        }
                        case 8: {
                            s += "5";
                            break;
                        }
                        case 9: {
                            s += "8";
                            break;
                        }

                    }
                }

                // Same enabling step as the other generators; the shown password is eight
                // characters, for example six letters followed by "47".
                copy.setEnabled(true);
                vault.setEnabled(true);
                save.setEnabled(true);


                password.setText(s);
                passwords=s;
                break;


            // Vault button. When the comparison on "main" below succeeds, a non-cancelable warning
            // announces the default vault password, the default is written as "main" and into the
            // first free slot, and the list activity opens once OK is tapped. When the comparison
            // fails, the pass dialog is shown instead.
            case R.id.button5: {
                Intent intent = new Intent(MainActivity.this, list.class);
                if(sp.getString("main", "")=="") {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("ВНИМАНИЕ!")
                            .setMessage("К хранилищу паролей не установлен пароль! Будет установлен пароль по умолчанию: 12345.")
                            .setCancelable(false)
                            .setNegativeButton("ОК",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // The intent is started from the OK handler, so the
                                            // list activity opens only after the warning is
                                            // acknowledged; setCancelable(false) stops back or
                                            // outside taps from closing the warning without that
                                            // step.
                                            startActivity(intent);
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    // show() returns at once, so the slot search and the commit below run while
                    // the warning is still on screen, before OK is tapped.
                    alert.show();
                    // Checks sp1 to sp12 in order and writes the default into the first slot that
                    // reads empty; only its sp key is written, with no p description. Example:
                    // with sp1 to sp3 filled and sp4 empty, the default goes into sp4.
                    if(!sp.getString("sp1", "").equals("")) {
                        if (!sp.getString("sp2", "").equals("")) {
                            if (!sp.getString("sp3", "").equals("")) {
                                if (!sp.getString("sp4", "").equals("")) {
                                    if (!sp.getString("sp5", "").equals("")) {
                                        if (!sp.getString("sp6", "").equals("")) {
                                            if (!sp.getString("sp7", "").equals("")) {
                                                if (!sp.getString("sp8", "").equals("")) {
                                                    if (!sp.getString("sp9", "").equals("")) {
                                                        if (!sp.getString("sp10", "").equals("")) {
                                                            if (!sp.getString("sp11", "").equals("")) {
                                                                if (!sp.getString("sp12", "").equals("")) {
                                                                    // With all twelve slots filled, the default goes
                                                                    // into no slot, but the "main" write below still
                                                                    // happens.
                                                                    Toast.makeText(getApplicationContext(), "Хранилище переполнено! Пароль от хранилища паролей не был добавлен.", Toast.LENGTH_SHORT).show();
                                                                } else ed.putString("sp12", "12345");
                                                            } else ed.putString("sp11", "12345");
                                                        } else ed.putString("sp10", "12345");
                                                    } else ed.putString("sp9", "12345");
                                                } else ed.putString("sp8", "12345");
                                            } else ed.putString("sp7", "12345");
                                        } else ed.putString("sp6", "12345");
                                    } else ed.putString("sp5", "12345");
                                } else ed.putString("sp4", "12345");
                            } else ed.putString("sp3", "12345");
                        } else ed.putString("sp2", "12345");
                    } else ed.putString("sp1", "12345");
                    // One commit stores the slot write and the new "main" value together.
                    ed.putString("main", "12345");

                    ed.commit();


                }
                else pass.show();
                break;
            }
            // Save opens the description dialog; the password is stored only when that dialog's
            // confirm button (button11) is clicked.
            case R.id.button6:edit.show();
                break;
            // Stores the displayed password and the typed description in the first slot pair whose
            // sp key is empty, checking sp1 up to sp12 in order; for example with sp1 and sp2
            // filled, the pair goes to sp3 and p3. Only the sp keys decide whether a slot is free,
            // so a pair with an empty password counts as free even if its description is set.
            case R.id.button11: {
                /*Делаем проверку вместимости базы данных.*/
                if(!sp.getString("sp1", "").equals("")) {
                    if (!sp.getString("sp2", "").equals("")) {
                        if (!sp.getString("sp3", "").equals("")) {
                            if (!sp.getString("sp4", "").equals("")) {
                                if (!sp.getString("sp5", "").equals("")) {
                                    if (!sp.getString("sp6", "").equals("")) {
                                        if (!sp.getString("sp7", "").equals("")) {
                                            if (!sp.getString("sp8", "").equals("")) {
                                                if (!sp.getString("sp9", "").equals("")) {
                                                    if (!sp.getString("sp10", "").equals("")) {
                                                        if (!sp.getString("sp11", "").equals("")) {
                                                            if (!sp.getString("sp12", "").equals("")) {
                                                                // All twelve slots are taken, so nothing is written.
                                                                Toast.makeText(getApplicationContext(), "Хранилище переполнено!", Toast.LENGTH_SHORT).show();
                                                                edit.cancel();
                                                                // This break leaves the whole switch, skipping the
                                                                // commit and the saved toast below.
                                                                break;
                                                            } else {
                                                                // sp12 and p12 form the last pair; the description
                                                                // is stored as typed, empty or not.
                                                                ed.putString("sp12", password.getText().toString());
                                                                ed.putString("p12", description.getText().toString());
                                                            }
                                                        }
                                                        else {ed.putString("sp11", password.getText().toString());
                                                            ed.putString("p11", description.getText().toString());
                                                        }
                                                    }
                                                    else {ed.putString("sp10", password.getText().toString());
                                                        ed.putString("p10", description.getText().toString());
                                                    }
                                                }
                                                else {ed.putString("sp9", password.getText().toString());
                                                    ed.putString("p9", description.getText().toString());
                                                }
                                            }
                                            else {ed.putString("sp8", password.getText().toString());
                                                ed.putString("p8", description.getText().toString());
                                            }
                                        }
                                        else {ed.putString("sp7", password.getText().toString());
                                            ed.putString("p7", description.getText().toString());
                                        }
                                    }
                                    else {ed.putString("sp6", password.getText().toString());
                                        ed.putString("p6", description.getText().toString());
                                    }
                                }
                                else {ed.putString("sp5", password.getText().toString());
                                    ed.putString("p5", description.getText().toString());
                                }
                            }
                            else {ed.putString("sp4", password.getText().toString());
                                ed.putString("p4", description.getText().toString());
                            }
                        }
                        else {ed.putString("sp3", password.getText().toString());
                            ed.putString("p3", description.getText().toString());
                        }
                    }
                    else {ed.putString("sp2", password.getText().toString());
                        ed.putString("p2", description.getText().toString());
                    }
                }
                else {ed.putString("sp1",password.getText().toString());
                    ed.putString("p1",description.getText().toString());
                }




                // Reached only after a slot pair was written; one commit stores the password and
                // its description together.
                ed.commit();
                Toast.makeText(getApplicationContext(), "Пароль сохранен", Toast.LENGTH_SHORT).show();
                edit.cancel();

            }
            break;
            /*Если пароль верный*/
            case R.id.button14: {
                // Confirm button of the unlock dialog; the intent targets the list activity,
                // started only on a match.
                Intent intent = new Intent(MainActivity.this, list.class);
                // The typed text must equal the stored "main" value exactly, including case and
                // spaces.
                if (pas.getText().toString().equals(sp.getString("main",""))) {
                    Toast.makeText(getApplicationContext(), "Пароль верный.", Toast.LENGTH_SHORT).show();
                    // A correct entry clears the miss counter, so the three- and five-miss
                    // thresholds count only consecutive failures.
                    wrongTries=0;
                    pass.cancel();
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Пароль неверный!", Toast.LENGTH_SHORT).show();
                    // Misses here and in the change dialog add to the same counter.
                    wrongTries++;
                    // The wipe runs only when "boom" holds exactly "on" and this is the fifth miss
                    // in a row; the counter is tested for equality, so it fires once per run of
                    // five.
                    if(sp.getString("boom","").equals("on")) {
                        if(wrongTries==5){Toast.makeText(getApplicationContext(),"Вы ввели пароль неправильно 5 раз подряд!! Активирована функция \"Самоуничтожение\"!" , Toast.LENGTH_SHORT).show();
                            // All twelve slot pairs are set to empty strings rather than removed,
                            // so every sp key then reads empty and later saves start again from
                            // sp1; "main" itself is left unchanged.
                            ed.putString("sp1","");
                            ed.putString("sp2","");
                            ed.putString("sp3","");
                            ed.putString("sp4","");
                            ed.putString("sp5","");
                            ed.putString("sp6","");
                            ed.putString("sp7","");
                            ed.putString("sp8","");
                            ed.putString("sp9","");
                            ed.putString("sp10","");
                            ed.putString("sp11","");
                            ed.putString("sp12","");
                            ed.putString("p1","");
                            ed.putString("p2","");
                            ed.putString("p3","");
                            ed.putString("p4","");
                            ed.putString("p5","");
                            ed.putString("p6","");
                            ed.putString("p7","");
                            ed.putString("p8","");
                            ed.putString("p9","");
                            ed.putString("p10","");
                            ed.putString("p11","");
                            ed.putString("p12","");
                            pass.cancel();
                            // Resetting the counter after a wipe means another five misses are
                            // needed before it can fire again.
                            wrongTries=0;
                            ed.commit();



                        }}
                    // Separately from the wipe, the third miss with "question" set to "on" shows
                    // the security question, whose text comes from "vopros". Because equality is
                    // tested, the fourth and fifth misses do not show it again; it returns only
                    // after the counter has gone back to zero.
                    if(sp.getString("question","").equals("on")&&wrongTries==3){

                        questionText.setText(sp.getString("vopros",""));
                        question.show();
                    }

                }
                break;

            }
            case R.id.button17:
                // The answer is compared exactly with "otvet". A match opens the list activity
                // without the vault password and without resetting wrongTries; a wrong answer only
                // closes the question dialog.
                if(answer.getText().toString().equals(sp.getString("otvet",""))){Intent intent = new Intent(MainActivity.this, list.class);
                    startActivity(intent);}
                else question.cancel();
                break;
            // First step of changing the vault password: the old password typed in que1 must match
            // "main".
            case R.id.button15: {
                if (que1.getText().toString().equals(sp.getString("main",""))) {
                    Toast.makeText(getApplicationContext(), "Пароль верный.", Toast.LENGTH_SHORT).show();
                    wrongTries=0;
                    // A match swaps which controls can be used: the new-password field and its
                    // confirm button become enabled, and the old-password field and its check
                    // button are disabled.
                    que2.setEnabled(true);
                    quedone.setEnabled(true);
                    que1.setEnabled(false);
                    queok.setEnabled(false);


                } else {
                    Toast.makeText(getApplicationContext(), "Пароль неверный!", Toast.LENGTH_SHORT).show();
                    wrongTries++;
                    // Same five-miss wipe as in the unlock dialog, sharing its counter; here the
                    // change dialog is the one that gets closed.
                    if(sp.getString("boom","").equals("on")&&wrongTries==5){Toast.makeText(getApplicationContext(),"Вы ввели пароль неправильно 5 раз подряд!! Активирована функция \"Самоуничтожение\"!" , Toast.LENGTH_SHORT).show();
                        ed.putString("sp1","");
                        ed.putString("sp2","");
                        ed.putString("sp3","");
                        ed.putString("sp4","");
                        ed.putString("sp5","");
                        ed.putString("sp6","");
                        ed.putString("sp7","");
                        ed.putString("sp8","");
                        ed.putString("sp9","");
                        ed.putString("sp10","");
                        ed.putString("sp11","");
                        ed.putString("sp12","");
                        ed.putString("p1","");
                        ed.putString("p2","");
                        ed.putString("p3","");
                        ed.putString("p4","");
                        ed.putString("p5","");
                        ed.putString("p6","");
                        ed.putString("p7","");
                        ed.putString("p8","");
                        ed.putString("p9","");
                        ed.putString("p10","");
                        ed.putString("p11","");
                        ed.putString("p12","");
                        que.cancel();
                        wrongTries=0;
                        ed.commit();



                    }
                    // The security question can appear from this dialog too; it is the unlock
                    // flow's dialog, so a correct answer opens the list activity rather than
                    // unlocking the change form.
                    if(sp.getString("question","").equals("on")&&wrongTries==3){

                        questionText.setText(sp.getString("vopros",""));
                        question.show();
                    }

                }

            }
            break;
            // Confirms the new vault password typed in que2; an empty entry is rejected with a
            // toast and nothing is stored.
            case R.id.button16:
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                if(que2.getText().toString().equals(""))
                    Toast.makeText(getApplicationContext(),"Пароль недопустим!",Toast.LENGTH_SHORT ).show();
                else {
                    // The new password is committed as "main" before the follow-up question
                    // appears, so it takes effect even if that dialog is dismissed without a
                    // choice; both of its buttons write the same value again.
                    ed.putString("main", que2.getText().toString());
                    ed.commit();
                    que.cancel();
                    String title = "Пароль изменен.";
                    String message = "Пароль успешно изменен! Желаете добавить его в хранилище паролей?";
                    String button1String = "Да";
                    String button2String = "Нет";
                    ad = new AlertDialog.Builder(this);
                    ad.setTitle(title);
                    ad.setMessage(message);
                    ad.setPositiveButton(button1String, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {

                            // The positive button stores the new password in the first empty slot
                            // from sp1 to sp12 under a fixed description; if all twelve are taken,
                            // it shows only the overflow toast. Example: an empty sp1 receives it
                            // even when later slots are filled.
                            if (sp.getString("sp1", "").equals("")) {
                                // que2 is read when the button is tapped, after its dialog has
                                // been cancelled; the value still comes from the same EditText.
                                ed.putString("sp1", que2.getText().toString());
                                ed.putString("p1", "Пароль от хранилища");
                            } else if (sp.getString("sp2", "").equals("")) {
                                ed.putString("sp2", que2.getText().toString());
                                ed.putString("p2", "Пароль от хранилища");
                            } else if (sp.getString("sp3", "").equals("")) {
                                ed.putString("sp3", que2.getText().toString());
                                ed.putString("p3", "Пароль от хранилища");
                            } else if (sp.getString("sp4", "").equals("")) {
                                ed.putString("sp4", que2.getText().toString());
                                ed.putString("p4", "Пароль от хранилища");
                            } else if (sp.getString("sp5", "").equals("")) {
                                ed.putString("sp5", que2.getText().toString());
                                ed.putString("p5", "Пароль от хранилища");
                            } else if (sp.getString("sp6", "").equals("")) {
                                ed.putString("sp6", que2.getText().toString());
                                ed.putString("p6", "Пароль от хранилища");
                            } else if (sp.getString("sp7", "").equals("")) {
                                ed.putString("sp7", que2.getText().toString());
                                ed.putString("p7", "Пароль от хранилища");
                            } else if (sp.getString("sp8", "").equals("")) {
                                ed.putString("sp8", que2.getText().toString());
                                ed.putString("p8", "Пароль от хранилища");
                            } else if (sp.getString("sp9", "").equals("")) {
                                ed.putString("sp9", que2.getText().toString());
                                ed.putString("p9", "Пароль от хранилища");
                            } else if (sp.getString("sp10", "").equals("")) {
                                ed.putString("sp10", que2.getText().toString());
                                ed.putString("p10", "Пароль от хранилища");
                            } else if (sp.getString("sp11", "").equals("")) {
                                ed.putString("sp11", que2.getText().toString());
                                ed.putString("p11", "Пароль от хранилища");
                            } else if (sp.getString("sp12", "").equals("")) {
                                ed.putString("sp12", que2.getText().toString());
                                ed.putString("p12", "Пароль от хранилища");
                            } else {
                                Toast.makeText(getApplicationContext(), "Хранилище переполнено! Пароль от хранилища паролей не был добавлен.", Toast.LENGTH_SHORT).show();
                            }

                            // Writes "main" again with the same text and commits it together with
                            // any slot write made above.
                            ed.putString("main", que2.getText().toString());
                            ed.commit();
                            dialog.cancel();
                        }

                    });

                    ad.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            Toast.makeText(getApplicationContext(), "Ну как хотите...",
                                    Toast.LENGTH_SHORT).show();
                            // The negative button keeps the password out of the slots but still
                            // rewrites and commits "main".
                            ed.putString("main", que2.getText().toString());
                            ed.commit();
                            dialog.cancel();
                        }
                    });
                    // Cancelable, so back or an outside tap closes it without running either
                    // handler; "main" was already committed above.
                    ad.setCancelable(true);
                    ad.create().show();
                }

                break;
            // Ids without a case of their own reach this empty default and nothing happens.
            default: {
            }
        }

    }
}

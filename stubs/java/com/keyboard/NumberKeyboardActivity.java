/*
 * Stand-in for com.keyboard.NumberKeyboardActivity of the keyboard library, a number keyboard: the user types digits and OK
 * returns them as `number`.
 */
package com.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberKeyboardActivity extends Activity {

    private EditText numberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        numberEdit = new EditText(this);
        numberEdit.setHint("输入数字");
        numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(numberEdit);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("number", numberEdit.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }
}

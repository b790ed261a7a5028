/*
 * Stand-in for the zxing-based QR scanner Activity (a camera scanner can't run here). The user
 * types the text a scan would have read; OK returns it under both extra names its callers read:
 * "ScanningResult" (friends tab) and "result" (web container).
 */
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CommonScanActivity extends Activity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setHint("扫描内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                Intent data = new Intent();
                data.putExtra("ScanningResult", text);
                data.putExtra("result", text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }
}

/*
 * Stand-in for com.citypicker.CityPickerActivity of the city picker library: the user picks a city
 * from the list or enters one, and it is returned as `result`.
 */
package com.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

public class CityPickerActivity extends Activity {

    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "成都", "武汉", "南京"};

    private EditText cityEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cityEdit = new EditText(this);
        cityEdit.setHint("输入城市名");
        layout.addView(cityEdit);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityEdit.getText().length() > 0) {
                    pick(cityEdit.getText().toString());
                }
            }
        });
        layout.addView(ok);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(CITIES[position]);
            }
        });
        layout.addView(list);
        setContentView(layout);
    }

    private void pick(String city) {
        Intent data = new Intent();
        data.putExtra("result", city);
        setResult(RESULT_OK, data);
        finish();
    }
}

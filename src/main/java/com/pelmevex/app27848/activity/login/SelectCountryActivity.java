/*
 * Builds one row per country from two string-array resources read in step, names and prefixes. A
 * tap sends the pair at that index through MyApplication.getBus() and closes the screen, and
 * rl_finish closes it without sending anything.
 */
package com.pelmevex.app27848.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

/** Country-code picker: the chosen country is posted on the bus as a CountryDetailEntity. */
public class SelectCountryActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // Both arrays are read by the same index, so they must stay aligned, and prefixes needs at
        // least as many entries as names, or building the rows throws.
        final String[] names = getResources().getStringArray(R.array.country_names);
        final String[] prefixes = getResources().getStringArray(R.array.country_prefixes);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Rows read as name, two spaces, prefix, in array order, so a list position is also
            // the array index used on tap.
            items.add(names[i] + "  " + prefixes[i]);
        }
        ListView listView = findViewById(R.id.lv_country);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyApplication.getBus().post(new CountryDetailEntity(names[position], prefixes[position]));
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}

// Stand-in for com.yc.monitorfilelib.FileExplorerActivity (a debug file browser no registry serves): lists the files
// of the app's data folder.
package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileExplorerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        File[] files = getFilesDir().getParentFile().listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        // Rows here take no taps, unlike the library's browser, which opens folders on a tap.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}

/*
 * Stand-in for com.downloader.TasksDownLoaderActivity of the downloader library: lists the
 * download tasks of the system DownloadManager (title and state).
 */
package com.downloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class TasksDownLoaderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下载任务");
        List<String> tasks = new ArrayList<>();
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                tasks.add(title + "  " + (status == DownloadManager.STATUS_SUCCESSFUL ? "已完成" : status == DownloadManager.STATUS_FAILED ? "失败" : "下载中"));
            }
            cursor.close();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tasks));
        setContentView(list);
    }
}

/*
 * Lists the files in a folder named after the app at the root of external storage and shows them
 * two to a row through CreationAdapter, which gets this activity as its callback. The list is read
 * at creation and again whenever a result with code 300 comes back.
 */
package com.lannetec.photo.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CreationAdapter;

import com.lannetec.photo.editor.R;

import java.io.File;

/**
 * My creations: a grid of the saved images; a tap opens the saved screen.
 */
public class MyCreationActivity extends Activity implements CreationAdapter.CreationCallback {
    public RecyclerView creationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        creationList = (RecyclerView) findViewById(R.id.rvMyCreation);
        creationList.setLayoutManager(new GridLayoutManager(this, 2));
        loadCreations();
    }

    public void loadCreations() {
        // The folder's name comes from the app_name string resource.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.app_name));
        // listFiles gives null when the folder is missing or unreadable; an empty array then goes
        // to the adapter, and the grid shows nothing.
        File[] files = folder.listFiles();
        creationList.setAdapter(new CreationAdapter(this, files == null ? new File[0] : files, this));
    }

    /**
     * SavedActivity returns 300 when it goes back here, and the grid is read again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result of 300 reloads the grid.
        if (resultCode == 300) {
            loadCreations();
        }
    }
}

/*
 * Presents the nitrobenzene.pdf asset in a PDF view below a toolbar; Up finishes the activity,
 * while other menu selections are left to the superclass.
 */
package com.norrotia.babyphotoeditor.chemistry;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.res.ViewIds;
import app.res.LayoutIds;

public class Nitrobenzene extends AppCompatActivity {
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nitrobenzene);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Fetched after the toolbar setup but before load, which needs the reference; moving this
        // below the next line would dereference null.
        this.pdfView = (PDFView) findViewById(ViewIds.pdf_view);
        this.pdfView.fromAsset("nitrobenzene.pdf").load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

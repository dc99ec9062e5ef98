/*
 * Opens a screen that renders the acetic_acid.pdf asset with the PDF viewer library and offers an
 * Up arrow in the toolbar that finishes the activity.
 */
package com.norrotia.babyphotoeditor.chemistry;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.res.ViewIds;
import app.res.LayoutIds;

public class AciticAcid extends AppCompatActivity {
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_acitic_acid);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.pdfView = (PDFView) findViewById(ViewIds.pdf_view);
        // fromAsset names a file in the app's assets folder, and load() starts rendering it into
        // the view found just above, so that lookup must run first or pdfView would still be null.
        this.pdfView.fromAsset("acetic_acid.pdf").load();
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

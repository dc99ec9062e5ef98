/*
 * Loads the methanal.pdf asset into a PDF view on a screen with a toolbar; pressing Up finishes
 * the activity, and other menu items fall through to the base class.
 */
package com.norrotia.babyphotoeditor.chemistry;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.res.ViewIds;
import app.res.LayoutIds;

public class Methanal extends AppCompatActivity {
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_methanal);
        this.pdfView = (PDFView) findViewById(ViewIds.pdf_view);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.pdfView.fromAsset("methanal.pdf").load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow's id; finish ends this screen, and true tells the
        // framework the selection was handled.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

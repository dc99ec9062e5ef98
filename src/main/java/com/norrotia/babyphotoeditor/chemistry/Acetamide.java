/*
 * Displays the acetamide.pdf asset in a PDF view beneath a toolbar; tapping the toolbar's Up arrow
 * closes the screen, while any other menu item falls through to the base activity.
 */
package com.norrotia.babyphotoeditor.chemistry;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.res.ViewIds;
import app.res.LayoutIds;

public class Acetamide extends AppCompatActivity {
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate first: the toolbar and PDF view lookups that follow search this layout and would
        // find nothing if they ran before it.
        setContentView(LayoutIds.activity_acetamide);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.pdfView = (PDFView) findViewById(ViewIds.pdf_view);
        this.pdfView.fromAsset("acetamide.pdf").load();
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

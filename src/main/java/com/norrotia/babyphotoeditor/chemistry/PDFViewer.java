/*
 * Always opens the fixed alkane.pdf asset, with no input taken from the starting Intent, in a PDF
 * view under a toolbar; Up finishes the activity and other menu items go to the base class.
 */
package com.norrotia.babyphotoeditor.chemistry;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.res.ViewIds;
import app.res.LayoutIds;

public class PDFViewer extends AppCompatActivity {
    /**
     * This field is private, unlike the package-private fields in the sibling viewers, and is
     * assigned once in onCreate.
     */
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_pdf_viewer);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.pdfView = (PDFView) findViewById(ViewIds.pdf_view);
        this.pdfView.fromAsset("alkane.pdf").load();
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

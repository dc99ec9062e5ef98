/*
 * Presents a menu of eleven buttons, each of which opens a separate activity that displays one
 * chemistry PDF. onCreate inflates the layout, installs the toolbar with an Up arrow, looks up
 * every button by id and attaches a listener that forwards to one gotopdf method. That method
 * builds an explicit Intent for its target class and starts it. The fields only hold the button
 * references between lookup and listener wiring, and pressing Up finishes this screen.
 */
package com.norrotia.babyphotoeditor.chemistry;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.ViewIds;
import app.res.LayoutIds;

public class SuperTrick extends AppCompatActivity {
    /**
     * Each field is filled in onCreate after setContentView and used once, to attach its click
     * listener.
     */
    Button buttonAcetamide;
    Button buttonAciticAcid;
    Button buttonAniline;
    Button buttonBenzaldehyde;
    Button buttonBenzene;
    Button buttonChlorobenzene;
    Button buttonChloroform;
    Button buttonEthanol;
    Button buttonMethanal;
    Button buttonNitrobenzene;
    Button buttonPhenol;

    /**
     * Each gotopdf method starts one viewer activity through an explicit Intent and ignores its
     * View argument. The numeric suffixes follow the listener order in onCreate, not the order of
     * these declarations, so gotopdf10 opens Phenol.
     */
    public void gotopdf(View view) {
        startActivity(new Intent(this, Acetamide.class));
    }

    public void gotopdf1(View view) {
        startActivity(new Intent(this, AciticAcid.class));
    }

    /**
     * Reached from the Phenol button: the tap fires its listener, the listener makes this call,
     * and Phenol then loads phenol.pdf in its own onCreate.
     */
    public void gotopdf10(View view) {
        startActivity(new Intent(this, Phenol.class));
    }

    public void gotopdf2(View view) {
        startActivity(new Intent(this, Aniline.class));
    }

    public void gotopdf3(View view) {
        startActivity(new Intent(this, Benzaldehyde.class));
    }

    public void gotopdf4(View view) {
        startActivity(new Intent(this, Benzene.class));
    }

    public void gotopdf5(View view) {
        startActivity(new Intent(this, Chlorobenzene.class));
    }

    public void gotopdf6(View view) {
        startActivity(new Intent(this, Chloroform.class));
    }

    public void gotopdf7(View view) {
        startActivity(new Intent(this, Ethanol.class));
    }

    public void gotopdf8(View view) {
        startActivity(new Intent(this, Methanal.class));
    }

    public void gotopdf9(View view) {
        startActivity(new Intent(this, Nitrobenzene.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls below; if the layout lacks any of these
        // ids, the lookup returns null and the matching setOnClickListener call throws.
        setContentView(LayoutIds.activity_super_trick);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Each cast assumes the view with that id is a Button; any other view type would raise
        // ClassCastException here.
        this.buttonAcetamide = (Button) findViewById(ViewIds.button_acetamide);
        this.buttonAciticAcid = (Button) findViewById(ViewIds.button_acitic_acid);
        this.buttonAniline = (Button) findViewById(ViewIds.button_aniline);
        this.buttonBenzaldehyde = (Button) findViewById(ViewIds.button_benzaldehyde);
        this.buttonBenzene = (Button) findViewById(ViewIds.button_benzene);
        this.buttonChlorobenzene = (Button) findViewById(ViewIds.button_chlorobenzene);
        this.buttonChloroform = (Button) findViewById(ViewIds.button_chloroform);
        this.buttonEthanol = (Button) findViewById(ViewIds.button_ethanol);
        this.buttonMethanal = (Button) findViewById(ViewIds.button_methanal);
        this.buttonNitrobenzene = (Button) findViewById(ViewIds.button_nitrobenzene);
        this.buttonPhenol = (Button) findViewById(ViewIds.button_phenol);
        // Each anonymous listener reaches the activity through SuperTrick.this and hands the
        // tapped view to its gotopdf method, so adding a button takes a field, a lookup, a
        // listener and a method.
        this.buttonAcetamide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf(v);
            }
        });
        this.buttonAciticAcid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf1(v);
            }
        });
        this.buttonAniline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf2(v);
            }
        });
        this.buttonBenzaldehyde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf3(v);
            }
        });
        this.buttonBenzene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf4(v);
            }
        });
        this.buttonChlorobenzene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf5(v);
            }
        });
        this.buttonChloroform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf6(v);
            }
        });
        this.buttonEthanol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf7(v);
            }
        });
        this.buttonMethanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf8(v);
            }
        });
        this.buttonNitrobenzene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf9(v);
            }
        });
        // The last pairing sends the Phenol button to gotopdf10, which completes the eleven
        // buttons, the first handled by the unsuffixed gotopdf and the rest by gotopdf1 through
        // gotopdf10.
        this.buttonPhenol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperTrick.this.gotopdf10(v);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id reported by the Up arrow enabled above; finishing closes
        // this menu, and returning true marks the event as consumed so the base class does not
        // handle it too.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

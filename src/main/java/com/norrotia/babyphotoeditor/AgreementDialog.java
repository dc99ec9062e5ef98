/*
 * Agreement dialog with four controls. Agree and refuse each dismiss the dialog first and then
 * call the matching method of the optional listener. The two policy links stay inside the dialog
 * and open XieYiActivity, passing a title under "TITLE" and a URL from SettingsFragment's
 * companion under "CONTENT". The listener is read only at click time, so setListener can be called
 * any time before the user taps.
 */
package com.norrotia.babyphotoeditor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.SettingsFragment;

import app.res.LayoutIds;
import app.res.ViewIds;

public class AgreementDialog extends Dialog {

    private AgreementListener listener;
    /**
     * Kept so the dialog can inflate its layout and start the policy activity from the context it
     * was built with.
     */
    private Context context;

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Views are wired in the constructor, so the dialog is complete before show is called.
        setupViews();
    }

    private void setupViews() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        View root= LayoutInflater.from(context).inflate(LayoutIds.dialogAgreement, null);
        setContentView(root);

        root.findViewById(ViewIds.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog.this.dismiss();
                // With no listener set, the buttons only close the dialog.
                if (listener != null) listener.onAgree();
            }
        });
        root.findViewById(ViewIds.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog.this.dismiss();
                if (listener != null) listener.onRefuse();
            }
        });

        root.findViewById(ViewIds.privacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, XieYiActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                // The keys "TITLE" and "CONTENT" must match the ones XieYiActivity reads.
                intent.putExtra("CONTENT", "" + SettingsFragment.factory.privacyUrl());
                context.startActivity(intent);
            }
        });

        root.findViewById(ViewIds.userAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, XieYiActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "" + SettingsFragment.factory.userUrl());
                context.startActivity(intent);
            }
        });
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener{
        void onAgree();
        void onRefuse();
    }

}

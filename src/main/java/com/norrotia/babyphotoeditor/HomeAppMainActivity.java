/*
 * Home hub activity. onCreate binds buttons that open the saved list, settings, the tool screens
 * and two calculator modes. The photo button starts a chain of calls. requestStoragePermission
 * asks for write storage through PermissionX, which can show its reason and settings dialogs.
 * onPermissionResult then opens the picker only when everything is granted. openImagePicker checks
 * the permission again and starts an image chooser with request code 4. onActivityResult passes
 * the chosen URI as a string to the photo editor's MainActivity. Back presses go to a confirmation
 * dialog instead of closing the screen.
 */
package com.norrotia.babyphotoeditor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import com.norrotia.babyphotoeditor.chemistry.SuperTrick;
import com.norrotia.babyphotoeditor.converter.ConvertActivity;
import com.norrotia.babyphotoeditor.piupiuapps.photobaby.MainActivity;
import com.norrotia.babyphotoeditor.saved.ui.WallpaperSavedListActivity;
import com.norrotia.babyphotoeditor.setting.SettActivity;
import com.norrotia.calculator.BMIActivity;
import com.norrotia.calculator.CheJianActivity;
import com.norrotia.calculator.CommonJiSuanQiActivity;

import java.util.List;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

public class HomeAppMainActivity extends AppCompatActivity {

    ImageView settingsButton;
    RelativeLayout mainLayout;

    /**
     * Exit confirmation. The dialog cannot be cancelled, so it closes only through one of its two
     * buttons. Confirm dismisses the dialog before finishing the activity, so its window is gone
     * while the activity is still alive.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this, StyleIds.exitDialog);
        dialog.setContentView(LayoutIds.dialogExit);
        dialog.setCancelable(false);
        // These casts require both ids to be RelativeLayouts in the exit layout. findViewById
        // returns null if an id is absent.
        RelativeLayout cancelButton = (RelativeLayout) dialog.findViewById(ViewIds.exitCancel);
        RelativeLayout confirmButton = (RelativeLayout) dialog.findViewById(ViewIds.exitConfirm);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                HomeAppMainActivity.this.finish();
            }
        });

        dialog.show();
    }

    private void requestStoragePermission() {
        // The chain shows a reason dialog before the system prompt. It offers a dialog pointing to
        // system settings when the library forwards there. It reports the final outcome to
        // onPermissionResult.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason((rationale, permissions) -> showRationale(rationale, permissions))
            .onForwardToSettings((rationale, permissions) -> showDeniedRationale(rationale, permissions))
            .request( (allGranted, granted, denied) ->
                onPermissionResult(allGranted, granted, denied)
            );
    }

    /**
     * Shows the library's reason dialog for the listed permissions with a message, a positive
     * label and a negative label.
     */
    private static void showRationale(ExplainScope rationale, List permissions) {
        rationale.showRequestReasonDialog(
                permissions,
                "\u4e3a\u4e86\u80fd\u591f\u7f16\u8f91\u7167\u7247\uff0c\u6211\u4eec\u9700\u8981\u83b7\u53d6\u60a8\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5141\u8bb8\u6211\u4eec\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4",
                "\u597d\u7684",
                "\u53d6\u6d88"
        );
    }

    /**
     * Same shape as showRationale, but for the dialog that sends the user to the app's system
     * settings.
     */
    private static void showDeniedRationale(ForwardScope rationale, List permissions) {
        rationale.showForwardToSettingsDialog(
                permissions,
                "\u60a8\u9700\u8981\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u624b\u52a8\u6388\u4e88\u5fc5\u8981\u7684\u6743\u9650",
                "\u597d\u7684",
                "\u53d6\u6d88"
        );
    }

    /**
     * If any permission is denied, a long toast lists the denied ones and the picker stays closed.
     * Only a full grant moves on to the picker.
     */
    private void onPermissionResult(boolean allGranted, List granted, List denied) {
        if (!allGranted){
            Toast.makeText(this, "\u8fd9\u4e9b\u6743\u9650\u88ab\u62d2\u7edd: " + denied, Toast.LENGTH_LONG).show();
            return;
        }

        openImagePicker();
    }

    /**
     * The permission is checked again here. Without the grant, on API 16 and above ActivityCompat.requestPermissions is
     * called with request code 2 and the method returns without opening the picker, so the user
     * has to tap again. Below 16 the picker opens without the grant.
     */
    public void openImagePicker() {
        Intent getAlbum;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2
            );
            return;
        } else {
            getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        }
        // Limits the chooser to image content.
        getAlbum.setType("image/*");
        // Request code 4 is the one onActivityResult matches.
        startActivityForResult(getAlbum, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. When the result is OK, data is
        // expected to carry a URI.
        if (requestCode == 4
                && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Intent intent = new Intent(HomeAppMainActivity.this, MainActivity.class);
            // The URI travels as a string under "mCurrentPhotoUri", so the editor has to parse it
            // back.
            intent.putExtra("mCurrentPhotoUri", uri.toString());
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly. Leaving goes through the
        // dialog's confirm button.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the setOnClickListener calls fail.
        setContentView(LayoutIds.activityHome);

        mainLayout = findViewById(ViewIds.mainLayout);

        findViewById(ViewIds.pickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo button goes through the permission flow rather than opening the picker
                // directly.
                requestStoragePermission();
            }
        });

        findViewById(ViewIds.savedPhotos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeAppMainActivity.this, WallpaperSavedListActivity.class));
            }
        });

        // The only button kept in a field. The others are wired inline.
        settingsButton = (ImageView) findViewById(ViewIds.settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeAppMainActivity.this, SettActivity.class);
                startActivity(intent);
            }
        });

        findViewById(ViewIds.superTrick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeAppMainActivity.this, SuperTrick.class));
            }
        });

        findViewById(ViewIds.converter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeAppMainActivity.this, ConvertActivity.class));
            }
        });

        findViewById(ViewIds.bmi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeAppMainActivity.this, BMIActivity.class));
            }
        });

        findViewById(ViewIds.cheJian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeAppMainActivity.this, CheJianActivity.class));
            }
        });

        findViewById(ViewIds.commonCalculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calculator buttons open the same activity. Only the "KEY" extra differs,
                // which selects the mode.
                startActivity(new Intent(HomeAppMainActivity.this, CommonJiSuanQiActivity.class).putExtra("KEY", "\u666e\u901a"));
            }
        });

        findViewById(ViewIds.scienceCalculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeAppMainActivity.this, CommonJiSuanQiActivity.class).putExtra("KEY", "\u79d1\u5b66"));
            }
        });

    }

}

// Stand-in for the PickImage library, which no package registry serves.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Offers the setup's pick types. Gallery starts the system's image pick, Camera an image
 * capture; the image goes as a PickResult to the host activity, which implements IPickResult.
 * Cancel calls the IPickCancel listener.
 */
public class PickImageDialog extends DialogFragment {
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    private PickSetup setup;
    private IPickCancel onPickCancel;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        dialog.setup = setup;
        return dialog;
    }

    public PickImageDialog setOnPickCancel(IPickCancel onPickCancel) {
        this.onPickCancel = onPickCancel;
        return this;
    }

    public PickImageDialog show(FragmentManager manager) {
        super.show(manager, "PickImageDialog");
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText(setup.getTitle());
        title.setTextSize(18);
        layout.addView(title);
        for (EPickType type : setup.getPickTypes()) {
            boolean gallery = type == EPickType.GALLERY;
            Button button = new Button(getContext());
            button.setText(gallery ? "Gallery" : "Camera");
            int icon = gallery ? setup.getGalleryIcon() : setup.getCameraIcon();
            if (icon != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
            button.setOnClickListener(v -> pick(gallery));
            layout.addView(button);
        }
        Button cancel = new Button(getContext());
        cancel.setText("Cancel");
        if (setup.getCancelTextColor() != 0) {
            cancel.setTextColor(ContextCompat.getColor(requireContext(), setup.getCancelTextColor()));
        }
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onPickCancel != null) {
                onPickCancel.onCancelClick();
            }
        });
        layout.addView(cancel);
        return layout;
    }

    /**
     * The library asks for the camera and storage permissions before it starts a pick; this stub
     * starts the pick without asking.
     */
    private void pick(boolean gallery) {
        if (gallery) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // Because no EXTRA_OUTPUT is given, the camera app hands back only a small thumbnail
            // in the "data" extra, and that is what this stub saves, while the library has the
            // camera write the full-size photo to a file it provides.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        PickResult result;
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                result = new PickResult(Uri.fromFile(file), photo, null);
            } else {
                Uri uri = data.getData();
                Bitmap bitmap;
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) throw new IOException("not a picture");
                result = new PickResult(uri, bitmap, null);
            }
        } catch (IOException | RuntimeException e) {
            result = new PickResult(null, null, e);
        }
        Activity host = getActivity();
        dismiss();
        // Only a host activity that implements IPickResult gets the result here; the library also
        // delivers it to a result listener set on the dialog.
        if (host instanceof IPickResult) {
            ((IPickResult) host).onPickResult(result);
        }
    }
}

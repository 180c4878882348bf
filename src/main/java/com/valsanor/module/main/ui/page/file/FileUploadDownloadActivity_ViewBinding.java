/*
 * Binds FileUploadDownloadActivity's image view and two buttons, and routes clicks on all three to
 * the activity's single onViewClicked method. That method receives the clicked view to tell the
 * three apart. The binding keeps each view in its own field so unbind can detach the listener, and
 * only the image view is also stored in the activity. The click listeners debounce, so rapid
 * repeat taps collapse into one call.
 */
package com.valsanor.module.main.ui.page.file;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.main.R;

public class FileUploadDownloadActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private FileUploadDownloadActivity target;

    private View ivImageView;
    private View btnUploadFileView;
    private View btnDownloadFileView;

    public FileUploadDownloadActivity_ViewBinding(FileUploadDownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileUploadDownloadActivity_ViewBinding(FileUploadDownloadActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description names both the field and
        // the method, so the error shows what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'imageView' and method 'onViewClicked'");
        target.imageView = Utils.castView(view, R.id.iv_image, "field 'imageView'", ImageView.class);
        ivImageView = view;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload_file, "method 'onViewClicked'");
        btnUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_file, "method 'onViewClicked'");
        btnDownloadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FileUploadDownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;

        // The listeners are removed because they reference the activity. Nulling only the fields
        // would leave the views still able to call onViewClicked.
        ivImageView.setOnClickListener(null);
        ivImageView = null;
        btnUploadFileView.setOnClickListener(null);
        btnUploadFileView = null;
        btnDownloadFileView.setOnClickListener(null);
        btnDownloadFileView = null;

        super.unbind();
    }
}

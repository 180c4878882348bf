/*
 * Binds InputSunActivity's four view fields by id and routes clicks on the add-picture image and
 * the submit button to its submit method through debouncing listeners. The two clickable views are
 * also kept here, so that unbind can detach their listeners after clearing the activity's fields.
 * A lookup throws when a required view is missing or has the wrong type. A second unbind throws
 * because the first one sets target to null.
 */
package com.valsanor.module.main.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.main.R;

public class InputSunActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {

    private InputSunActivity target;
    /**
     * Held only so that unbind can remove the click listeners these views carry.
     */
    private View viewIvAddPic;
    private View viewBtnSubmit;

    public InputSunActivity_ViewBinding(InputSunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputSunActivity_ViewBinding(InputSunActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEdtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtInput'", EditText.class);
        // Uses findRequiredView followed by castView, rather than one typed lookup, so the untyped
        // View is kept for registering the listener.
        View viewIvAddPic = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'submit'");
        target.mIvAddPic = Utils.castView(viewIvAddPic, R.id.iv_add_pic, "field 'mIvAddPic'", ImageView.class);
        this.viewIvAddPic = viewIvAddPic;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one. A fast double tap on submit therefore calls submit once.
        viewIvAddPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        View viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
        target.mBtnSubmit = Utils.castView(viewBtnSubmit, R.id.btn_submit, "field 'mBtnSubmit'", QMUIRoundButton.class);
        this.viewBtnSubmit = viewBtnSubmit;
        viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InputSunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtInput = null;
        target.mIvAddPic = null;
        target.mBtnSubmit = null;
        target.mRvList = null;

        // Detaching the listeners drops their hold on the activity, which they captured as target.
        viewIvAddPic.setOnClickListener(null);
        viewIvAddPic = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        super.unbind();
    }
}

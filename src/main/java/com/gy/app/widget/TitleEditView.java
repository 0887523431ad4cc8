/*
 * Combines a title, an edit field, an optional right image and a sign view into one LinearLayout
 * configured from XML attributes. The constructor reads the styleable, inflates the layout into
 * itself, looks up the child views and then applies the values it read. That order is required,
 * because the views exist only after inflation. When the view is not editable, the layout both
 * disables the field and intercepts every touch, so no child receives one.
 */
package com.gy.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gy.app.R;

public class TitleEditView extends LinearLayout {
    private String title;
    private String content;
    private String hint;
    private int inputType;
    private Drawable rightDrawable;
    private Boolean editable;
    private boolean showRightImage;
    private Boolean showSign;

    private TextView titleView;
    private EditText editText;
    private ImageView rightImage;
    private TextView signView;

    public TitleEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleEditView);
        readAttributes(ta);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.input_content_layout, this, true);

        findViews();
        applyAttributes();
    }

    private void findViews() {
        titleView = findViewById(R.id.consumption_text);
        editText = findViewById(R.id.payable_content);
        rightImage = findViewById(R.id.right_image);
        signView = findViewById(R.id.sign);
    }

    private void readAttributes(TypedArray ta) {
        // The numbers are positions in R.styleable.TitleEditView: 0 content, 1 hint, 2 inputType,
        // 3 editable, 4 right drawable, 5 showRightImage, 6 title, 7 showSign. Reordering the
        // styleable's attributes would shift them. Missing attributes fall back to the defaults
        // given here, or to null for the strings and the drawable.
        this.rightDrawable = ta.getDrawable(4);
        this.showRightImage = ta.getBoolean(5, false);
        this.editable = ta.getBoolean(3, true);
        this.content = ta.getString(0);
        this.title = ta.getString(6);
        this.hint = ta.getString(1);
        this.inputType = ta.getInt(2, 0);
        this.showSign = ta.getBoolean(7, true);
    }

    private void applyAttributes() {
        titleView.setText(title);
        editText.setHint(hint);
        editText.setText(content);
        rightImage.setVisibility(showRightImage ? VISIBLE : GONE);
        rightImage.setImageDrawable(rightDrawable);
        signView.setVisibility(showSign ? VISIBLE : GONE);
        setEdit(editable);
        // inputType 1 gives digits, 2 a phone pad and 3 decimal numbers; 0, which is the default,
        // and any other value give multi-line text.
        if (inputType == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 2) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType == 3) {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * The text is trimmed, so input made only of spaces comes back as an empty string.
     */
    public String getTextContent() {
        return editText.getText().toString().trim();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while the view is not editable sends every touch to this layout's own
        // onTouchEvent, so taps never reach the EditText or the right image.
        return !editable;
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    /**
     * canEdit must not be null, since it is unboxed for each setter call and later by
     * onInterceptTouchEvent.
     */
    public void setEdit(Boolean canEdit) {
        editable = canEdit;
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        editText.setFocusable(editable);
        editText.setEnabled(editable);
    }

    public void setRightImageVisible(Boolean visible) {
        rightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowSign(Boolean show) {
        signView.setVisibility(show ? VISIBLE : GONE);
    }
}

/*
 * Compound header that inflates its own layout into itself and highlights a leading run of up to
 * four label/value steps, chosen by a stage number set in XML. The constructor reads the stage
 * from the styled attributes, inflates the layout, looks up the views and then marks them
 * selected. The selected state is only ever switched on, and only during construction, so this
 * class gives no way to change the stage afterwards.
 */
package com.gy.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gy.app.R;

public class QualificationHeadView extends LinearLayout {
    private int stage;
    private TextView tvFirstLabel;
    private TextView tvSecondLabel;
    private TextView tvThirdLabel;
    private TextView tvFourthLabel;
    private TextView tvFirstValue;
    private TextView tvSecondValue;
    private TextView tvThirdValue;
    private TextView tvFourthValue;
    private View firstDivider;
    private View secondDivider;
    private View thirdDivider;
    private View firstUnderline;
    private View secondUnderline;
    private View thirdUnderline;

    /**
     * Inflation from XML reaches the full constructor through this one, with no default style
     * attribute.
     */
    public QualificationHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QualificationHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is recycled straight after the stage is read, so readStageAttr must run
        // before recycle and nothing may use ta afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QualificationView);
        readStageAttr(ta);
        ta.recycle();

        // Passing true attaches the inflated children to this view, which is what lets the
        // findViewById calls in initViews find them.
        LayoutInflater.from(context).inflate(R.layout.layout_qualification_head, this, true);

        // initViews has to run before applyStage, because every select method dereferences the
        // views it looks up.
        initViews();
        applyStage();
    }

    private void initViews() {
        tvFirstLabel = findViewById(R.id.tv_first_label);
        tvSecondLabel = findViewById(R.id.tv_second_label);
        tvThirdLabel = findViewById(R.id.tv_third_label);
        tvFourthLabel = findViewById(R.id.tv_fourth_label);

        tvFirstValue = findViewById(R.id.tv_first_value);
        tvSecondValue = findViewById(R.id.tv_second_value);
        tvThirdValue = findViewById(R.id.tv_third_value);
        tvFourthValue = findViewById(R.id.tv_fourth_value);

        firstDivider = findViewById(R.id.first_divider);
        secondDivider = findViewById(R.id.second_divider);
        thirdDivider = findViewById(R.id.third_divider);

        firstUnderline = findViewById(R.id.first_underline);
        secondUnderline = findViewById(R.id.second_underline);
        thirdUnderline = findViewById(R.id.third_underline);
    }

    private void readStageAttr(TypedArray ta) {
        int stageIndex = 0;
        // Index 0 is the first attribute of the QualificationView styleable. When it is not set in
        // XML, the stage falls back to 0.
        stage = ta.getInt(stageIndex, 0);
    }

    private void applyStage() {
        // Stages are cumulative: 0 selects step one, 1 steps one and two, 2 steps one to three,
        // and 3 all four. Any other value, for example 5 or -1, falls to the default and selects
        // step one only.
        switch (stage) {
            case 1:
                selectFirstLevel();
                selectSecondLevel();
                break;
            case 2:
                selectFirstLevel();
                selectSecondLevel();
                selectThirdLevel();
                break;
            case 3:
                selectFirstLevel();
                selectSecondLevel();
                selectThirdLevel();
                selectFourthLevel();
                break;
            case 0:
            default:
                selectFirstLevel();
        }
    }

    /**
     * The fourth step has only a label and a value; there is no fourth divider or underline to
     * select.
     */
    private void selectFourthLevel() {
        tvFourthLabel.setSelected(true);
        tvFourthValue.setSelected(true);
    }

    private void selectFirstLevel() {
        tvFirstLabel.setSelected(true);
        tvFirstValue.setSelected(true);
        firstDivider.setSelected(true);
        firstUnderline.setSelected(true);
    }

    private void selectThirdLevel() {
        tvThirdLabel.setSelected(true);
        tvThirdValue.setSelected(true);
        thirdDivider.setSelected(true);
        thirdUnderline.setSelected(true);
    }

    private void selectSecondLevel() {
        tvSecondLabel.setSelected(true);
        tvSecondValue.setSelected(true);
        secondDivider.setSelected(true);
        secondUnderline.setSelected(true);
    }
}

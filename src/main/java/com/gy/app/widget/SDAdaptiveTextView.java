package com.gy.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SDAdaptiveTextView extends androidx.appcompat.widget.AppCompatTextView {

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Inserts line breaks so that each line fits into the view's content width
    private String wrapTextToWidth(TextView tv) {

        String newText = "";

        try {
            String text = tv.getText().toString();
            Paint paint = tv.getPaint();
            // Uses the current width, so before layout the width is 0 and every character gets its
            // own line.
            float textWidth = tv.getWidth() - (tv.getPaddingLeft() + tv.getPaddingRight());
            String textLines[] = text.replaceAll("\r", "").split("\n");

            int lineIndex = 0;
            for (String s : textLines) {

                if (lineIndex++ > 0) {
                    newText += "\n";
                }

                float totalAdvance = paint.measureText(s);

                // Lines that fit are appended as they are; input lines stay separated by their newline.
                if (totalAdvance <= textWidth) {

                    newText += s;

                } else {

                    char[] chars = s.toCharArray();
                    totalAdvance = 0;

                    int i = 0;
                    while (i != chars.length) {
                        char currentChar = chars[i];
                        boolean lineEmpty = totalAdvance == 0;
                        totalAdvance += paint.measureText(String.valueOf(currentChar));
                        if (totalAdvance <= textWidth || lineEmpty) {
                            newText += currentChar;
                        } else {
                            newText += "\n";
                            totalAdvance = 0;
                            // Stepping back retries the same character on the fresh line. A character
                            // wider than the whole width is placed alone on its line.
                            i--;
                        }
                        i++;
                    }
                }
            }
        }catch (Exception e){
            // On any failure the text is shown unwrapped.
            newText = tv.getText().toString();
        }

        return newText;
    }

    // 自适应文本内容宽度
    public void setAdaptiveText(String text) {
        // Setting the raw text first lets the wrap measure with this view's paint and padding.
        setText(text);
        setText(wrapTextToWidth(SDAdaptiveTextView.this));
    }
}

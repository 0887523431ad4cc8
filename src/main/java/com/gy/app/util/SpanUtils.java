/*
 * Turns each #...# pair in a string into styled text with the # marks removed. applySizeAndStyle
 * sets relative size and typeface style, applyColorSizeStyle also sets a text color, and
 * highlightRedText calls it with a fixed red and normal style.
 */
package com.gy.app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析高亮标签
 */
public class SpanUtils {
    /**
     *
     * 关键字高亮（支持多关键字高亮）
     *
     */

    private static String highlightPattern = "\\#[^#]*\\#";

    /**
     * Start and end of one match in the original string, with end exclusive.
     */
    private static class MatchRange{
        public int start;
        public int end;
        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

   public static CharSequence highlightRedText(String strings, float relSize){
        int colorInt = Color.parseColor("#EE0A24");
        return applyColorSizeStyle(strings, colorInt, relSize, Typeface.NORMAL);
    }

    public static CharSequence applySizeAndStyle(String source, float relSize, int style){

         if(TextUtils.isEmpty(source)){
             return "";
         }
        Pattern pattern = Pattern.compile(highlightPattern);
        Matcher matcher = pattern.matcher(source);

        // Matches are popped last-first, so deleting the marks of a later match never shifts the
        // indices of earlier ones.
        Stack<MatchRange> stack = new Stack<>();
        while (matcher.find()) {
            stack.push(new MatchRange(matcher.start(), matcher.end()));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(source);

        while (stack.size() > 0){
            MatchRange range = stack.pop();
            //标记#je#, 去除头尾 "#"符号
            builder.delete(range.start, range.start+1);
            // After the opening # is gone, the closing one sits at end - 2. For example, ab#cd#e
            // gives start 2 and end 6; index 2 and then index 4 are deleted, leaving abcde with
            // the span over cd at [2, 4).
            builder.delete(range.end - 2, range.end - 1);

            // An empty pair ## is removed and gets a zero-length span; an odd # with no partner is
            // not matched and stays in the text.
            builder.setSpan(new RelativeSizeSpan(relSize), range.start, range.end - 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(style), range.start, range.end - 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        return builder;

    }

    public static CharSequence applyColorSizeStyle(String source, int colorInt, float relSizeInt, int style){
        if(TextUtils.isEmpty(source)){
            return "";
        }
        // Same removal and index steps as applySizeAndStyle, with a ForegroundColorSpan added.
        Pattern pattern = Pattern.compile(highlightPattern);
        Matcher matcher = pattern.matcher(source);

        Stack<MatchRange> stack = new Stack<>();
        while (matcher.find()) {
            stack.push(new MatchRange(matcher.start(), matcher.end()));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(source);

        while (stack.size() > 0){
            MatchRange range = stack.pop();
            //标记#je#, 去除头尾 "#"符号
            builder.delete(range.start, range.start+1);
            builder.delete(range.end - 2, range.end - 1);

            builder.setSpan(new ForegroundColorSpan(colorInt), range.start, range.end - 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(relSizeInt), range.start, range.end - 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(style), range.start, range.end - 2,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        return builder;
    }


}

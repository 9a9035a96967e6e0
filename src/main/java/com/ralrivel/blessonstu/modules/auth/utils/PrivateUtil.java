/*
 * Turns a TextView into a consent line whose agreement titles are colored, drawn at 11 dp and
 * tappable, each opening its document in SimpleWebActivity. Both methods build the full sentence
 * first and find each title with indexOf. They then attach a color span, a size span and a
 * ClickableSpan over the same start and end indices, so each title must appear verbatim in the
 * sentence. setText adds a leading title built from the caller's name that opens the caller's url.
 * The TextView gets a link movement method and a transparent highlight before its text is set.
 */
package com.ralrivel.blessonstu.modules.auth.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralrivel.blessonstu.base.SimpleWebActivity;

public class PrivateUtil {
    public static void setPrivateTv(Context context, TextView tv) {
        // The three titles below occur once each in this sentence, so indexOf finds them: the
        // first spans index 11 to 19, the second 20 to 27 and the third 28 to 38, the end of the
        // text.
        String sharStr = "我已阅读并同意星辰课堂《用户服务协议》、《隐私权政策》、《儿童信息保护政策》";
        String userServer = "《用户服务协议》";
        String privacyTitle = "《隐私权政策》";
        String childPolicyTitle = "《儿童信息保护政策》";

        // indexOf returns -1 for a title that is not in the sentence, and setSpan throws on a
        // negative start, so any edit to a title string must be matched in the sentence.
        int userServerStartIndex = sharStr.indexOf(userServer);
        int privacyTitleStartIndex = sharStr.indexOf(privacyTitle);
        int childPolicyTitleStartIndex = sharStr.indexOf(childPolicyTitle);

        SpannableString spannableString = new SpannableString(sharStr);
        // Every span uses SPAN_EXCLUSIVE_INCLUSIVE; the text of a SpannableString cannot be
        // edited, so the flag has no visible effect here.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FC603A")),
                userServerStartIndex, userServerStartIndex + userServer.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FC603A")),
                privacyTitleStartIndex, privacyTitleStartIndex + privacyTitle.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FC603A")),
                childPolicyTitleStartIndex, childPolicyTitleStartIndex + childPolicyTitle.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文字大小 
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), userServerStartIndex, userServerStartIndex + userServer.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true argument makes 11 a dip value, so the titles scale with screen density rather
        // than following the TextView's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), privacyTitleStartIndex, privacyTitleStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), childPolicyTitleStartIndex, childPolicyTitleStartIndex + childPolicyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The ClickableSpan covers the same range as the color and size spans, so the whole
        // colored title is the tap target; it keeps the passed context for as long as the text
        // lives.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SimpleWebActivity.start(context, "https://static.edu-portal.example/legaldocument/service-agreement.html?noBack=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Skipping the super call leaves out ClickableSpan's default underline and link
                // color, so the title keeps the color from its ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, userServerStartIndex, userServerStartIndex + userServer.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SimpleWebActivity.start(context, "https://static.edu-portal.example/legaldocument/privacy.html?noBack=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyTitleStartIndex, privacyTitleStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SimpleWebActivity.start(context, "https://static.edu-portal.example/legaldocument/teenager-notice.html?noBack=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, childPolicyTitleStartIndex, childPolicyTitleStartIndex + childPolicyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the background LinkMovementMethod draws over a title while
        // it is pressed.
        tv.setHighlightColor(Color.TRANSPARENT);
        // Without a link movement method the TextView does not route touches to the
        // ClickableSpans, and taps on the titles would do nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);
    }

    public static void setText(Context context, TextView tv, String name, String url) {
        // The caller's name sits inside the first title, so with a four-character name that title
        // spans index 7 to 22; a null name is concatenated as the text null.
        String sharStr = "我已阅读并同意《" + name + "服务与隐私协议条款》和星辰课堂《用户服务协议》、《隐私权政策》、《儿童信息保护政策》并授权星辰课堂获得本机号码";
        String carrierAgreementTitle = "《" + name + "服务与隐私协议条款》";
        String userServer = "《用户服务协议》";
        String privacyTitle = "《隐私权政策》";
        String childPolicyTitle = "《儿童信息保护政策》";

        int carrierAgreementTitleStartIndex = sharStr.indexOf(carrierAgreementTitle);
        int userServerStartIndex = sharStr.indexOf(userServer);
        int privacyTitleStartIndex = sharStr.indexOf(privacyTitle);
        int childPolicyTitleStartIndex = sharStr.indexOf(childPolicyTitle);

        SpannableString spannableString = new SpannableString(sharStr);
        // The name-based title gets the same color, size and click handling as the three fixed
        // titles, which open the same pages as in setPrivateTv.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC603A")), carrierAgreementTitleStartIndex, carrierAgreementTitleStartIndex + carrierAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC603A")), userServerStartIndex, userServerStartIndex + userServer.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC603A")), privacyTitleStartIndex, privacyTitleStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC603A")), childPolicyTitleStartIndex, childPolicyTitleStartIndex + childPolicyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文字大小 
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), carrierAgreementTitleStartIndex, carrierAgreementTitleStartIndex + carrierAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), userServerStartIndex, userServerStartIndex + userServer.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), privacyTitleStartIndex, privacyTitleStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), childPolicyTitleStartIndex, childPolicyTitleStartIndex + childPolicyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Unlike the fixed titles, this one opens whatever url the caller gave, passed to
                // SimpleWebActivity unchanged.
                SimpleWebActivity.start(context, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // As for the fixed titles: no underline and no default link color.
                ds.setUnderlineText(false);
            }
        }, carrierAgreementTitleStartIndex, carrierAgreementTitleStartIndex + carrierAgreementTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SimpleWebActivity.start(context, "https://static.edu-portal.example/legaldocument/service-agreement.html?noBack=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, userServerStartIndex, userServerStartIndex + userServer.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SimpleWebActivity.start(context, "https://static.edu-portal.example/legaldocument/privacy.html?noBack=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyTitleStartIndex, privacyTitleStartIndex + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SimpleWebActivity.start(context, "https://static.edu-portal.example/legaldocument/teenager-notice.html?noBack=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, childPolicyTitleStartIndex, childPolicyTitleStartIndex + childPolicyTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);
    }
}

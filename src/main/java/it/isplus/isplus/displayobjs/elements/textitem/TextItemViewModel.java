/*
 * Builds the bindable title, styled body text and selectable flag for a text element from its
 * section data, all in the constructor. When the field's style props mark the text as HTML, each
 * anchor tag is first rewritten to plain text with its URL in parentheses, and the result is then
 * parsed with Html.fromHtml. Any exception during setup is printed, and fields not yet reached
 * stay null.
 */
package it.isplus.isplus.displayobjs.elements.textitem;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.clac.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextItemViewModel extends DisplayObjsItemViewModel {
    private static final String TAG = TextItemViewModel.class.getName();

    private final ObservableField<String> mTitle = new ObservableField<>();
    private final ObservableField<Spanned> mText = new ObservableField<>();
    private final ObservableField<Boolean> mSelectable = new ObservableField<>();

    TextItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData)
    {
        super(context, callback, sectionData);

        // With no section data all three observable fields stay null.
        if (null == mSectionData)
        {
            return;
        }


        try
        {
            if (!SM.isEmpty(mSectionData.getFieldTitle()))
            {
                mTitle.set(mSectionData.getFieldTitle());
            }
            else
            {
                mTitle.set(null);
            }

            // The value object is cast to String, so a non-String value throws here and the outer
            // catch leaves text and selectable unset.
            if (!SM.isEmpty((String) mSectionData.getValueObject()))
            {
                String text = (String) mSectionData.getValueObject();
                if (mSectionData.getFieldStyleProps() != null && mSectionData.getFieldStyleProps().getTextInHtml())
                {
                    String originalText = text;
                    // Rewrite each anchor tag as "title ( url )"
                    try
                    {
                        // Normalising spaced closing tags lets the anchor pattern below, which
                        // requires "/a>", match them.
                        text = text.replace("</ a>", "</a>");
                        text = text.replace("</a >", "</a>");
                        text = text.replace("< /a >", "</a>");
                        Pattern tagsRegex = Pattern.compile("<a (.*?)/a>");
                        Matcher matcher = tagsRegex.matcher(text);

                        Pattern titleRegex = Pattern.compile(">(.*?)<");
                        Pattern linkRegex = Pattern.compile("\"(.*?)\"");

                        while (matcher.find())
                        {
                            String link = matcher.group(1);

                            String title = "", url = "";

                            Matcher titleMatcher = titleRegex.matcher(link);
                            if (titleMatcher.find())
                            {
                                title = titleMatcher.group(1);
                            }

                            Matcher linkMatcher = linkRegex.matcher(link);
                            if (linkMatcher.find())
                            {
                                url = linkMatcher.group(1);
                            }

                            // String.replace rewrites every identical anchor at once, so later
                            // matches of the same anchor find nothing left to replace; the matcher
                            // keeps scanning its own unchanged input.
                            text = text.replace("<a " + link + "/a>", title + " ( " + url + " )");
                        }

                        // An empty result falls back to the original text
                        if (SM.isEmpty(text))
                        {
                            text = originalText;
                        }
                    }
                    catch (Exception e)
                    {
                        // Text keeps whatever partial rewrite was reached before the failure.
                        e.printStackTrace();
                    }
                }

                // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    mText.set(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                else
                    mText.set(Html.fromHtml(text));

            }
            else
            {
                mText.set(null);
            }


            // Missing style props mean the text is not selectable.
            mSelectable.set(null == mSectionData.getFieldStyleProps() ? false :
                    mSectionData.getFieldStyleProps().getTextSelectable());


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Bindable
    public ObservableField<String> getTitle()
    {
        return mTitle;
    }

    @Bindable
    public ObservableField<Spanned> getText()
    {
        return mText;
    }

    @Bindable
    public ObservableField<Boolean> getSelectable()
    {
        return mSelectable;
    }
}

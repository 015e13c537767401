/*
 * Immutable display flags for one field: whether its text is HTML and whether it is selectable. It
 * is serializable so it can travel inside intent extras.
 */
package it.isplus.isplus.data;

import java.io.Serializable;

public class CGFieldStyleProps implements Serializable {
    private final boolean mTextInHtml;
    private final boolean mTextSelectable;

    public CGFieldStyleProps(boolean textInHtml, boolean textSelectable) {
        mTextInHtml = textInHtml;
        mTextSelectable = textSelectable;
    }

    public boolean getTextInHtml() {
        return mTextInHtml;
    }

    public boolean getTextSelectable() {
        return mTextSelectable;
    }
}
